/*
 * Hides an activity's soft keyboard, using a fresh view when nothing has focus.
 */
package com.welrevia.stl.utils.extensions

import android.app.Activity
import android.view.View

fun Activity.hideKeyboard() {
    hideKeyboard(this, this.currentFocus ?: View(this))
}
