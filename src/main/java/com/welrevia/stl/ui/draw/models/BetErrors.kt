package com.welrevia.stl.ui.draw.models

/**
 * validateItem returns one of these for each line. NoError covers both a passing line and a line
 * left completely empty.
 */
sealed class BetErrors {
    /**
     * When the period of the drawing is incorrect,
     * /no schedule is assigned to the draw
     */
    data object ScheduleError : BetErrors()

    /**
     * When a number combination is either missing or incomplete
     * (e.g 2A, 2B, 2C, 2D)
     */
    data object CombinationError : BetErrors()

    /**
     * when the number combination in a single draw has a duplicate
     * (e.g 2A or 2AAD)
     */
    data object DuplicateBetNumbers : BetErrors()

    /**
     * when the amount in the line item is zero
     */
    data object AmountError : BetErrors()

    /**
     * when there is no error found in validation
     */
    data object NoError : BetErrors()
}
