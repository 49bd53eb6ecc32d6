/*
 * Two-number bet like the 2D model and also tagged DRAW_2D, but its combination string joins both
 * entries exactly as typed, without force2Digits.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet2dStlModel(var entry1: String = "", var entry2: String = "") : DrawBetBaseModel() {
    override fun toCombinationString(): String {
        val combinationLists = arrayListOf<String>()
        if (entry1.isNotBlank()) combinationLists.add(entry1)
        if (entry2.isNotBlank()) combinationLists.add(entry2)
        // Both entries are required, so a half-filled pair yields an empty string.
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
        // Both empty means an untouched line: errors are cleared and NoError returned; one empty
        // gives CombinationError; only full pairs reach the base validation.
        if (entry1.isEmpty() && entry2.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        } else if (entry1.isEmpty() || entry2.isEmpty()) {
            return BetErrors.CombinationError
        }

        return super.validateItem()
    }
}
