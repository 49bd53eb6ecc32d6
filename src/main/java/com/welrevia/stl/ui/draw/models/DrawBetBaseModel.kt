/*
 * Holds one bet row's draw, schedule, amount limits and error state, and decides whether the row
 * can be sent. validateItem names the first failing check for display, while isValidTransaction
 * applies the same schedule and amount rule as a plain yes or no.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.enums.Draws

/**
 * One bet row of the draw screen. Subclasses hold the entries, set draws in their init block and
 * check their entries before calling the base checks (schedule, then amount).
 */
abstract class DrawBetBaseModel : ViewHolderData() {
    lateinit var draws: Draws
    var availableDateTime: List<String>? = null
    var selectedDateTime: String? = null
    /**
     * Limits compare with the parsed amount; left at 0, any positive amount is above the maximum,
     * so both must be set before a row can pass.
     */
    var minimumBetAmount: Int = 0
    var maximumBetAmount: Int = 0
    var ratioBet: Int = 0
    var ratioWin: Int = 0
    var order: Int = 0
    var type: String = "T"
    var betAmount: String = ""
    var errors: Boolean = false
    var errorsContent: String? = null

    /**
     * The validation message shown on the row; it is kept in errorsContent, which the holder shows.
     */
    var error: String?
        get() = errorsContent
        set(value) {
            // errors follows the value, so even "" marks an error; removeErrors is what clears
            // both.
            errors = value != null
            errorsContent = value
        }

    abstract fun toCombinationString(): String

    open fun resetData() {
        // Draw, limits and order stay; only what the user entered is cleared.
        betAmount = ""
        selectedDateTime = null
        removeErrors()
    }

    open fun isValidTransaction(): Boolean {
        val amount = betAmount.toDoubleOrNull() ?: 0.0
        return !selectedDateTime.isNullOrEmpty() && amount > 0 && amount >= minimumBetAmount && amount <= maximumBetAmount
    }

    open fun validateItem(): BetErrors {
        if (selectedDateTime.isNullOrEmpty()) {
            return BetErrors.ScheduleError
        }
        // A non-numeric amount counts as 0.
        val amount = betAmount.toDoubleOrNull() ?: 0.0
        // With limits 10 and 500, "5" and "600" fail, while "10" and "500" pass.
        if (amount <= 0 || amount < minimumBetAmount || amount > maximumBetAmount) {
            return BetErrors.AmountError
        }
        return BetErrors.NoError
    }

    /**
     * Storing "" rather than null makes the holder hide the error on the next bind.
     */
    fun removeErrors() {
        errors = false
        errorsContent = ""
    }

    // A single digit gets a leading zero, so "4" becomes "04".
    protected fun force2Digits(value: String): String = if (value.length == 1) "0$value" else value

    // Named apart on the JVM, where it would clash with force2Digits(value).
    @JvmName("stringForce2Digits")
    protected fun String.force2Digits(): String = force2Digits(this)
}
