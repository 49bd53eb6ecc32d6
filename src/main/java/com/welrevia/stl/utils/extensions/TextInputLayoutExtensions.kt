/*
 * Shows a field error, enabling the error area only for non-blank messages.
 */
package com.welrevia.stl.utils.extensions

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.displayFieldError(message: String? = null) {
    error = message
    isErrorEnabled = !message.isNullOrBlank()
}
