package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class BetGame(

    @SerializedName(SCHEDULE_ID)
    val scheduleId: Int? = null,

    @SerializedName(BETS)
    val bets: List<BetAmountCombinations>? = null
) : RequestBody {

    /**
     * Bets are sent as a list of their own maps; a null list is sent empty.
     */
    override fun toMap(): Map<String, Any> = linkedMapOf(
        SCHEDULE_ID to (scheduleId ?: 0),
        BETS to (bets?.map { it.toMap() } ?: emptyList<Map<String, Any>>())
    )

    companion object {
        private const val SCHEDULE_ID = "schedule_id"
        private const val BETS = "bets"
    }

}
