/*
 * Unit tests for validateItem and toCombinationString on every bet model type, using filled,
 * partial and empty lines as fixtures. They show the order of the checks. An empty line passes and
 * clears its error, and a partial line is a combination error. P3 duplicates are caught next, then
 * a missing schedule, and last the amount bounds.
 */
package com.welrevia.stl.ui.draw.models

import org.junit.Assert.assertEquals
import org.junit.Test

class DrawBetModelsTest {

    private fun filledModels() = listOf(
        DrawBet2cModel("4"),
        DrawBet2dModel("4", "19"),
        DrawBet2dStlModel("1", "2"),
        DrawBet3dModel("1", "2", "3"),
        DrawBet4dModel("1", "2", "3", "4"),
        DrawBetP3Model("1", "11", "21")
    )

    private fun partialModels() = listOf(
        DrawBet2dModel("4", ""),
        DrawBet2dStlModel("", "2"),
        DrawBet3dModel("1", "", "3"),
        DrawBet4dModel("1", "2", "3", ""),
        DrawBetP3Model("1", "11", "")
    )

    private fun emptyModels() = listOf(
        DrawBet2cModel(), DrawBet2dModel(), DrawBet2dStlModel(), DrawBet3dModel(), DrawBet4dModel(), DrawBetP3Model()
    )

    @Test
    fun filledLineChecksScheduleThenAmountWithinInclusiveBounds() {
        // Filled lines with no schedule selected fail on the schedule before the amount is looked
        // at.
        filledModels().forEach { assertEquals(it.javaClass.simpleName, BetErrors.ScheduleError, it.validateItem()) }

        val model = DrawBet2dModel("4", "19").apply {
            selectedDateTime = "11:00"
            minimumBetAmount = 5
            maximumBetAmount = 100
        }
        // With bounds 5 to 100, empty text, non-numeric text, 4 and 101 are refused while 5 and
        // 100 pass, so both bounds are inclusive.
        val results = listOf("", "abc", "4", "101", "5", "100").associateWith {
            model.betAmount = it
            model.validateItem()
        }
        assertEquals(
            mapOf(
                "" to BetErrors.AmountError, "abc" to BetErrors.AmountError, "4" to BetErrors.AmountError,
                "101" to BetErrors.AmountError, "5" to BetErrors.NoError, "100" to BetErrors.NoError
            ),
            results
        )
    }

    @Test
    fun emptyLineIsNoErrorAndClearsItsError() {
        emptyModels().forEach {
            it.error = "old"
            assertEquals(it.javaClass.simpleName, BetErrors.NoError, it.validateItem())
            assertEquals(false, it.errors)
            assertEquals("", it.errorsContent)
        }
    }

    @Test
    fun partialLineIsCombinationErrorAndKeepsItsError() {
        partialModels().forEach {
            it.error = "old"
            assertEquals(it.javaClass.simpleName, BetErrors.CombinationError, it.validateItem())
            assertEquals("old", it.errorsContent)
        }
    }

    @Test
    fun p3DuplicateNumbersAreReportedBeforeScheduleCheck() {
        // 5 appears twice, and this is reported even though no schedule is set.
        assertEquals(BetErrors.DuplicateBetNumbers, DrawBetP3Model("5", "7", "5").validateItem())
    }

    @Test
    fun combinationStringJoinsFullLinesAndPadsWhereTheDrawDoes() {
        // 2C, 2D and P3 pad each number to two digits, while STL, 3D and 4D keep the numbers as
        // typed.
        assertEquals(
            listOf("04", "04-19", "1-2", "1-2-3", "1-2-3-4", "01-11-21"),
            filledModels().map { it.toCombinationString() }
        )
        assertEquals(listOf("", "", "", "", ""), partialModels().map { it.toCombinationString() })
        // A blank number counts as missing and gives an empty string.
        assertEquals("", DrawBet2cModel(" ").toCombinationString())
    }
}
