/*
 * The four-entry bet row: entries join into a combination only when all four are filled, and each
 * check requires every entry before the base schedule and amount rules.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet4dModel(
    var entry1: String = "",
    var entry2: String = "",
    var entry3: String = "",
    var entry4: String = ""
) : DrawBetBaseModel() {
    override fun toCombinationString(): String {
        val combinationLists = arrayListOf<String>()
        // Each entry is one digit, joined as typed, e.g. "1-2-3-4".
        if (entry1.isNotBlank()) combinationLists.add(entry1)
        if (entry2.isNotBlank()) combinationLists.add(entry2)
        if (entry3.isNotBlank()) combinationLists.add(entry3)
        if (entry4.isNotBlank()) combinationLists.add(entry4)
        // With entry4 blank, "1", "2", "3" give "" rather than "1-2-3".
        if (combinationLists.size == 4) {
            return combinationLists.joinToString("-")
        }
        return ""
    }

    init {
        // Fixes the row's draw to DRAW_4D; the base declares draws lateinit.
        draws = Draws.DRAW_4D
    }

    override fun resetData() {
        // The base clears amount, schedule and errors first, then the four entries are emptied.
        super.resetData()
        entry1 = ""
        entry2 = ""
        entry3 = ""
        entry4 = ""
    }

    override fun isValidTransaction(): Boolean {
        // Blank entries fail here even though validateItem only tests for empty ones.
        return super.isValidTransaction() && entry1.isNotBlank() && entry2.isNotBlank() &&
            entry3.isNotBlank() && entry4.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        // All empty clears the errors of an unused line; some empty gives CombinationError.
        if (entry1.isEmpty() && entry2.isEmpty() && entry3.isEmpty() && entry4.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        } else if (entry1.isEmpty() || entry2.isEmpty() || entry3.isEmpty() || entry4.isEmpty()) {
            return BetErrors.CombinationError
        }

        return super.validateItem()
    }
}
