/*
 * Two-number bet for the 2D draw: each entry passes through force2Digits and the pair is joined
 * with a dash, while validation tells an untouched line from a half-filled one before deferring to
 * DrawBetBaseModel.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet2dModel(var entry1: String = "", var entry2: String = "") : DrawBetBaseModel() {
    override fun toCombinationString(): String {
        val combinationLists = arrayListOf<String>()
        if (entry1.isNotBlank()) combinationLists.add(force2Digits(entry1))
        if (entry2.isNotBlank()) combinationLists.add(force2Digits(entry2))
        // Only a complete pair produces text; one filled entry and one blank give an empty string.
        if (combinationLists.size == 2) {
            return combinationLists.joinToString("-")
        }
        return ""
    }

    init {
        draws = Draws.DRAW_2D
    }

    override fun resetData() {
        super.resetData()
        entry1 = ""
        entry2 = ""
    }

    override fun isValidTransaction(): Boolean {
        return super.isValidTransaction() && entry1.isNotBlank() && entry2.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        if (entry1.isEmpty() && entry2.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        } else if (entry1.isEmpty() || entry2.isEmpty()) {
            return BetErrors.CombinationError
        }

        return super.validateItem()
    }
}
