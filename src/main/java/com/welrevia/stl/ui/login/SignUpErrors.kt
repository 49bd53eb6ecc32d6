/*
 * Register form errors, one per field that can show a message: phone, birthday, password, referral
 * code.
 */
package com.welrevia.stl.ui.login

sealed class SignUpErrors {
    data class PhoneError(val message: String) : SignUpErrors()
    data class BirthdayError(val message: String) : SignUpErrors()
    data class PasswordError(val message: String) : SignUpErrors()
    data class ReferralCodeError(val message: String) : SignUpErrors()
}
