package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class BetGame(

    @SerializedName(SCHEDULE_ID)
    val scheduleId: Int? = null,

    @SerializedName(BETS)
    val bets: List<BetAmountCombinations>? = null
) : RequestBody {

    /**
     * Bets are sent as the list's toString text; a null list becomes the string "null".
     */
    override fun toMap(): Map<String, Any> = linkedMapOf(
        SCHEDULE_ID to (scheduleId ?: 0),
        BETS to (bets.toString())
    )

    companion object {
        private const val SCHEDULE_ID = "schedule_id"
        private const val BETS = "bets"
    }

}
