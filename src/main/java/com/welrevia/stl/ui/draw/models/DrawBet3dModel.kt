/*
 * A bet row of three entries: the combination, reset and both checks extend the base row's
 * schedule and amount handling with all three entries.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet3dModel(var entry1: String = "", var entry2: String = "", var entry3: String = "") : DrawBetBaseModel() {
    override fun toCombinationString(): String {
        val combinationLists = arrayListOf<String>()
        // Each entry is one digit, joined as typed, e.g. "1-2-3".
        if (entry1.isNotBlank()) combinationLists.add(entry1)
        if (entry2.isNotBlank()) combinationLists.add(entry2)
        if (entry3.isNotBlank()) combinationLists.add(entry3)
        // A partly filled row gives "", e.g. entries "1", " ", "3" collect only two.
        if (combinationLists.size == 3) {
            return combinationLists.joinToString("-")
        }
        return ""
    }

    init {
        // Sets the draw the base leaves uninitialized, before any caller can read it.
        draws = Draws.DRAW_3D
    }

    override fun resetData() {
        super.resetData()
        entry1 = ""
        entry2 = ""
        entry3 = ""
    }

    override fun isValidTransaction(): Boolean {
        return super.isValidTransaction() && entry1.isNotBlank() && entry2.isNotBlank() && entry3.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        // All empty clears the errors of an unused line; some empty gives CombinationError.
        if (entry1.isEmpty() && entry2.isEmpty() && entry3.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        } else if (entry1.isEmpty() || entry2.isEmpty() || entry3.isEmpty()) {
            return BetErrors.CombinationError
        }

        // An entry of only spaces is not empty, so such a row reaches these base checks.
        return super.validateItem()
    }
}
