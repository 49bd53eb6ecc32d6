/*
 * Holds a three-number P3 bet as strings and judges whether it is complete, unique and valid
 * before it becomes a dash-joined combination. The init block sets draws to DRAW_P3, and
 * validateItem reads it for the uniqueness rule.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

data class DrawBetP3Model(
    var entry1: String = "",
    var entry2: String = "",
    var entry3: String = "",
    var maximumBetNumber: Int = 0
) :
    DrawBetBaseModel() {
    init {
        draws = Draws.DRAW_P3
    }

    /**
     * Gives a result only when all three entries are non-blank. With entry2 blank, the list holds
     * two items and "" is returned.
     */
    override fun toCombinationString(): String {
        val combinationLists = arrayListOf<String>()
        if (entry1.isNotBlank()) {
            combinationLists.add(entry1.force2Digits())
        }
        if (entry2.isNotBlank()) {
            combinationLists.add(entry2.force2Digits())
        }
        if (entry3.isNotBlank()) {
            combinationLists.add((entry3.force2Digits()))
        }

        if (combinationLists.size == 3) {
            return combinationLists.joinToString("-")
        }
        return ""
    }

    /**
     * Clears only the three entries after the base reset. maximumBetNumber keeps its value.
     */
    override fun resetData() {
        super.resetData()
        entry1 = ""
        entry2 = ""
        entry3 = ""
    }

    override fun isValidTransaction(): Boolean {
        if (super.isValidTransaction() && (entry1.isNotBlank() && entry2.isNotBlank() && entry3.isNotBlank())) {
            return true
        }
        return false
    }

    override fun validateItem(): BetErrors {
        // Repeats are checked first, so a full set with repeats gives DuplicateBetNumbers before
        // the base checks run. An all-empty set clears errors, and a partly filled set gives
        // CombinationError.
        if (draws.shouldUniqueBetNumber() && !isValuesUnique()) {
            return BetErrors.DuplicateBetNumbers
        }
        if (entry1.isEmpty() && entry2.isEmpty() && entry3.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        }
        if (entry1.isNotEmpty() && entry2.isNotEmpty() && entry3.isNotEmpty()) {
            return super.validateItem()
        }
        return BetErrors.CombinationError
    }

    private fun isValuesUnique(): Boolean {
        // Returns true while any entry is empty, so only a full set can count as a duplicate.
        return if (entry1.isNotEmpty() && entry2.isNotEmpty() && entry3.isNotEmpty()) {
            // Compares the numbers as sent, after force2Digits, so "1" and "01" are the same.
            setOf(entry1.force2Digits(), entry2.force2Digits(), entry3.force2Digits()).size == 3
        } else {
            true
        }
    }
}
