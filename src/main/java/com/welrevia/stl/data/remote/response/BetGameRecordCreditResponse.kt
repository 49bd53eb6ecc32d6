/*
 * One credit movement on a bet record; a missing key leaves its field null.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BetGameRecordCreditResponse(
    @SerializedName("operation")
    @Expose
    var operation: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: Double? = null,
) : Serializable
