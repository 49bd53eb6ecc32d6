/*
 * Describes one bet line, an amount with its combination and type, which BetGame nests inside its
 * bets list.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class BetAmountCombinations(

    @SerializedName(AMOUNT)
    val amount: Int? = null,

    @SerializedName(COMBINATION)
    val combination: String? = null,

    @SerializedName(TYPE)
    val type: String? = null
) : RequestBody {

    /**
     * A null amount is sent as 0, so BetAmountCombinations() maps to amount 0, combination "",
     * type "".
     */
    override fun toMap(): Map<String, Any> = linkedMapOf(
        AMOUNT to (amount ?: 0),
        COMBINATION to (combination ?: ""),
        TYPE to (type ?: "")
    )

    companion object {
        private const val AMOUNT = "amount"
        private const val COMBINATION = "combination"
        private const val TYPE = "type"
    }

}
