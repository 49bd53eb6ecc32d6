package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The outcome of one bet of a BetGame request: the bet as sent and, when accepted, its record.
 */
data class BetGameResultResponse(
    @SerializedName("is_successful")
    @Expose
    var isSuccessful: Boolean = false,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("bet")
    @Expose
    var bet: BetGameRecordResponse? = null,

    @SerializedName("record")
    @Expose
    var record: BetGameRecordResponse? = null,

    @SerializedName("out_of_stock")
    @Expose
    var outOfStock: List<String>? = null,

    @SerializedName("blocked")
    @Expose
    var blocked: List<String>? = null,
)
