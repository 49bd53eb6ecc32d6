/*
 * Models a bet transaction as Gson deserializes it, with Expose on each field and Serializable so
 * the whole object can be passed along. hasWinner and wonAmount both read the nested records.
 * hasWinner gives a three-state answer from their isWinner flags. wonAmount sums
 * BetWinningsUtils.calculateWinnings over the winning records, using this transaction's bet and
 * win ratios.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welrevia.stl.utils.BetWinningsUtils
import java.io.Serializable

data class BetGameTransactionResponse(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("ratio_bet")
    @Expose
    var ratioBet: Int? = null,

    @SerializedName("ratio_win")
    @Expose
    var ratioWin: Int? = null,

    @SerializedName("commission")
    @Expose
    var commission: Double? = null,

    @SerializedName("total_amount")
    @Expose
    var totalAmount: Int? = null,

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,

    @SerializedName("schedule")
    @Expose
    var schedule: BetGameTransactionScheduleResponse? = null,

    @SerializedName("records")
    @Expose
    var records: List<BetGameRecordResponse>? = null,

    ) : Serializable {
    // null while no record has a result yet (or there are no records)
    fun hasWinner(): Boolean? {
        // Order matters: a single true flag wins first, so a mix of true and null still gives
        // true. Flags [null, false] pass the first two checks and return false.
        if (records?.any { it.isWinner == true } == true) {
            return true
        } else if (records?.all { it.isWinner == null } == true) {
            return null
        } else if (records != null) {
            return false
        }
        return null
    }

    private fun winningRecords(): List<BetGameRecordResponse>? {
        return records?.filter { it.isWinner == true }
    }

    fun wonAmount(): Int? {
        var wonAmount: Int? = null
        // A record with a null amount is skipped. A missing combination becomes an empty string, a
        // missing type becomes TYPE_TARGET, and missing ratios become 0.
        winningRecords()?.forEach {
            val amount = it.amount
            if (amount != null) {
                val combination = it.combination ?: ""
                val type = it.type ?: BetWinningsUtils.TYPE_TARGET
                val betResult = BetWinningsUtils.calculateWinnings(
                    combination,
                    type,
                    amount.toString(),
                    ratioBet ?: 0,
                    ratioWin ?: 0
                )
                // The total starts as null, takes the first result, then adds each later one. It
                // stays null when records is null or when no winning record has an amount.
                wonAmount = wonAmount?.plus(betResult) ?: betResult
            }
        }
        return wonAmount
    }
}
