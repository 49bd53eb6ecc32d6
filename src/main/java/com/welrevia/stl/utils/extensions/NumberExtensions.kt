/*
 * Formats numbers as money text; the Int version widens to Double, so 5 gives "5.00".
 */
package com.welrevia.stl.utils.extensions

import java.text.DecimalFormat

// Grouped thousands and two decimals: 1234.5 gives "1,234.50".
fun Double.toCurrencyFormat(): String {
    return DecimalFormat("#,##0.00").format(this)
}

fun Int.toCurrencyFormat(): String {
    return this.toDouble().toCurrencyFormat()
}
