/*
 * Sign-in field errors, each carrying the message shown under its field.
 */
package com.welrevia.stl.ui.login

sealed class LoginErrors {
    data class UsernameError(val message: String) : LoginErrors()
    data class PasswordError(val message: String) : LoginErrors()
}
