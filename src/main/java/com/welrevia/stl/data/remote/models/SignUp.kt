/*
 * Holds the sign-up fields, which Gson serializes under the snake_case keys from the companion
 * constants, and flattens them through toMap into a string map keyed by the same constants, so
 * both outputs share one set of key names.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class SignUp(
    @SerializedName(PHONE)
    var phone: String? = null,

    @SerializedName(FIRST_NAME)
    var firstName: String? = null,

    @SerializedName(LAST_NAME)
    var lastName: String? = null,

    @SerializedName(BIRTHDAY)
    var birthday: String? = null,

    @SerializedName(REFERRAL_CODE)
    var referralCode: String? = null,

    @SerializedName(PASSWORD)
    var password: String? = null,

    @SerializedName(PASSWORD_CONFIRMATION)
    var passwordConfirmation: String? = null,

    @SerializedName(DEVICE_ID)
    var deviceId: String? = null

) : RequestBody {
    /**
     * These constants feed both the SerializedName annotations and toMap, so changing one changes
     * the key in both the serialized form and the map.
     */
    companion object {
        private const val PHONE = "phone"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val BIRTHDAY = "birthday"
        private const val REFERRAL_CODE = "referral_code"
        private const val PASSWORD = "password"
        private const val PASSWORD_CONFIRMATION = "password_confirmation"

        private const val DEVICE_ID = "device_id"
    }

    override fun toMap(): Map<String, String> {
        // All eight keys are always present: a null field becomes an empty string rather than
        // being left out, e.g. referralCode = null gives referral_code -> "".
        val data = mutableMapOf<String, String>()
        data[PHONE] = this.phone ?: ""
        data[FIRST_NAME] = this.firstName ?: ""
        data[LAST_NAME] = this.lastName ?: ""
        data[BIRTHDAY] = this.birthday ?: ""
        data[REFERRAL_CODE] = this.referralCode ?: ""
        data[PASSWORD] = this.password ?: ""
        data[PASSWORD_CONFIRMATION] = this.passwordConfirmation ?: ""
        data[DEVICE_ID] = this.deviceId ?: ""

        return data
    }
}
