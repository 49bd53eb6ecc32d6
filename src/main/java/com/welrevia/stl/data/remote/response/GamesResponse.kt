/*
 * One game from GET games, with its bet limits and ratios as whole numbers and its schedules
 * nested. Every field is nullable, so a missing minimum_bet or maximum_bet reaches readers as
 * null, not zero.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GamesResponse(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("sub_type")
    @Expose
    var subType: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("minimum_bet")
    @Expose
    var minimumBet: Int? = null,

    @SerializedName("maximum_bet")
    @Expose
    var maximumBet: Int? = null,

    @SerializedName("ratio_bet")
    @Expose
    var ratioBet: Int? = null,

    @SerializedName("ratio_win")
    @Expose
    var ratioWin: Int? = null,

    @SerializedName("game_schedules")
    @Expose
    var gameSchedules: List<GameScheduleResponse>? = null,
)
