/*
 * Hides the keyboard only while the fragment has both a view and a host activity.
 */
package com.welrevia.stl.utils.extensions

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    val context = activity

    if (view != null && context != null) {
        hideKeyboard(context, requireView())
    }
}
