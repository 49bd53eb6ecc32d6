/*
 * Closes the soft keyboard for the given view's window through the system input method service,
 * with no extra flags.
 */
package com.welrevia.stl.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
