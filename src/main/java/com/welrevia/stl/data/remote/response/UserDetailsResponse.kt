/*
 * User profile from register or GET user; betCredits falls back to 0.0 when absent, while
 * cashableCredits stays null.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDetailsResponse(
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("phone")
    @Expose
    var phone: String? = null,

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null,

    @SerializedName("bet_credits")
    @Expose
    var betCredits: Double = 0.0,

    @SerializedName("cashable_credits")
    @Expose
    var cashableCredits: Double? = null,
)
