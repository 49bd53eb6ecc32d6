/*
 * Answer to a bet request: the transaction plus one result per submitted bet, each null if absent.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BetGameResponse(
    @SerializedName("transaction")
    @Expose
    var transaction: BetGameTransactionResponse? = null,

    @SerializedName("results")
    @Expose
    var results: List<BetGameResultResponse>? = null,
)
