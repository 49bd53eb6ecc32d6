/*
 * Holds one draw type's bet limits, ratios and schedule entries as row data. For example, subType
 * "X_25" gives a maximumBetNumber of 25, while "X" or "" gives 0.
 */
package com.welrevia.stl.ui.dashboard.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.data.remote.response.GameScheduleResponse
import com.welrevia.stl.enums.Draws
import java.io.Serializable

/**
 * Only type has no default, so every construction must supply it.
 */
data class DrawTypeModel(
    var id: Int = 0,
    var type: Draws,
    var subType: String = "",
    var description: String = "",
    var minimumBet: Int = 0,
    var maximumBet: Int = 0,
    var ratioBet: Int = 0,
    var ratioWin: Int = 0,
    var availableTime: List<GameScheduleResponse> = emptyList()

): ViewHolderData(), Serializable {
    
    // The last "_"-separated part of subType, as a number, or 0
    fun maximumBetNumber() = subType.split("_").last().toIntOrNull() ?: 0
}
