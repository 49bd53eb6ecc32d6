/*
 * Holds a username, password and device id as a login request body.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class Login(

    @SerializedName(USERNAME)
    val username: String? = null,

    @SerializedName(PASSWORD)
    val password: String? = null,

    @SerializedName(DEVICE_ID)
    val deviceId: String? = null
) : RequestBody {

    /**
     * The return type narrows to Map<String, String> because every value here is a string, and a
     * null password or device id is still sent as an empty string.
     */
    override fun toMap(): Map<String, String> = linkedMapOf(
        USERNAME to (username ?: ""),
        PASSWORD to (password ?: ""),
        DEVICE_ID to (deviceId ?: ""),
    )

    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val DEVICE_ID = "device_id"
    }

}
