/*
 * One bet, as sent or as recorded. It holds its combination both as a single string and as a list,
 * along with its result flags and its credit movements.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so keys the server leaves out stay null instead of failing.
 */
data class BetGameRecordResponse(
    @SerializedName("combination")
    @Expose
    var combination: String? = null,

    @SerializedName("combinations")
    @Expose
    var combinations: List<String>? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: Double? = null,

    @SerializedName("is_winner")
    @Expose
    var isWinner: Boolean? = null,

    @SerializedName("is_credited")
    @Expose
    var isCredited: Boolean? = null,

    @SerializedName("possible_winnings")
    @Expose
    var possibleWinnings: Double? = null,

    @SerializedName("possible_commission")
    @Expose
    var possibleCommission: Double? = null,

    @SerializedName("credits")
    @Expose
    var credits: List<BetGameRecordCreditResponse>? = null,
) : Serializable
