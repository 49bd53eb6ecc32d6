/*
 * The login answer: one token string, null when absent.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserAuthenticatedTokenResponse(
    @SerializedName("token")
    @Expose
    var token: String? = null,
)
