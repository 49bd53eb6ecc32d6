/*
 * Single-number bet entry for the 2C draw, relying on DrawBetBaseModel for shared reset, validity
 * and validation checks.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

data class DrawBet2cModel(var entry1: String = "") : DrawBetBaseModel() {
    override fun toCombinationString(): String {
        val combinationLists = arrayListOf<String>()
        // With one entry at most, the join adds no dash; a blank entry gives an empty string.
        if (entry1.isNotBlank()) combinationLists.add(force2Digits(entry1))
        return combinationLists.joinToString("-")
    }

    init {
        draws = Draws.DRAW_2C
    }

    override fun resetData() {
        super.resetData()
        entry1 = ""
    }

    override fun isValidTransaction(): Boolean {
        return super.isValidTransaction() && entry1.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        // An untouched line counts as no error and clears earlier errors instead of running the
        // base checks.
        if (entry1.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        }

        return super.validateItem()
    }
}
