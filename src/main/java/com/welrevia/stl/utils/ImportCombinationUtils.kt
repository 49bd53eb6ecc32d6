/*
 * Turns one imported text line into an ImportCombination holding a combination, a Target or Ramble
 * type and an amount, using rules chosen by draw type. It also supplies a regex and sample text
 * for each draw type. extractInput splits the line on dashes, drops numbers above each type's
 * maximum, reads an optional trailing T/R letter from the amount part, and pads single digits to
 * two. Any line that breaks a rule for its type returns null. Draw types with no rule get an empty
 * pattern, an empty sample and a null result.
 */
package com.welrevia.stl.utils

import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.draw.viewholders.Draw2cViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw2dViewHolder
import com.welrevia.stl.ui.draw_import.ImportCombination
import com.welrevia.stl.utils.BetWinningsUtils.Companion.TYPE_RAMBLE
import com.welrevia.stl.utils.BetWinningsUtils.Companion.TYPE_TARGET
import java.util.regex.Pattern

class ImportCombinationUtils {
    companion object {
        fun getRegexPattern(drawType: Draws, maximum: Int = 0): Pattern {
            return when (drawType) {
                Draws.DRAW_2D -> Pattern.compile("^[0-9]{1,2}-[0-9]{1,2}-[0-9]{0,100}[TRtr]?")
                Draws.DRAW_3D -> Pattern.compile("^[0-9]{3}-[0-9]{0,100}[TRtr]?")
                Draws.DRAW_4D -> Pattern.compile("^[0-9]{4}-[0-9]{0,100}[TRtr]?")
                // P3 has no type letter in its pattern because extractInput always assigns Ramble
                // to P3 lines.
                Draws.DRAW_P3 -> Pattern.compile("^[0-9]{1,2}-[0-9]{1,2}-[0-9]{1,2}-[0-9]{0,100}?")
                Draws.DRAW_2D_STL -> Pattern.compile("^[0-9]{2}-[0-9]{0,100}[TRtr]?")
                else -> {
                    if (Draws.isDosCasas(drawType)) Pattern.compile("^[0-9]{1,2}-[0-9]{0,100}?")
                    else Pattern.compile("")
                }
            }
        }

        fun getSampleFormat(drawType: Draws, maximum: Int = 0): String {
            val sampleFormat = "Data Format: Combination,Type(T/R),Amount"
            val sample = when (drawType) {
                Draws.DRAW_2D -> "4-19-10\n11-23-20R"
                Draws.DRAW_3D -> "123-10\n456-20R"
                Draws.DRAW_4D -> "1234-10\n5678-20R"
                // Only the P3 sample shows the maximum, because P3 is the only type whose bound
                // comes from the caller.
                Draws.DRAW_P3 -> "1-11-21-10\n5-15-25-20\nMaximum Number: ($maximum)"
                Draws.DRAW_2D_STL -> "12-10\n34-20R"
                else -> {
                    if (Draws.isDosCasas(drawType)) "1-40\n23-10"
                    else ""
                }
            }
            return "$sampleFormat\nSample Format:\n$sample"
        }

        fun extractInput(
            data: String,
            drawType: Draws,
            maximum: Int = 0
        ): ImportCombination? {
            val rawCombination: String?
            val rawType: String?
            val rawAmount: String?
            when (drawType) {
                // These types write the combination as one run of digits, and each digit is split
                // out; for example, "123-20R" gives combination "1-2-3", type Ramble and amount
                // "20".
                Draws.DRAW_2D_STL,
                Draws.DRAW_3D,
                Draws.DRAW_4D -> {
                    val parts = data.trim().split("-")
                    if (parts.size < 2) return null
                    // On an empty amount part, lastOrNull is null and toString gives "null", which
                    // uppercases to "NULL"; that matches neither letter, so the line counts as
                    // untyped Target.
                    val lastCharType = parts[1].lastOrNull().toString().uppercase().trim()
                    var isTyped = false
                    var type = TYPE_TARGET
                    if (lastCharType in arrayOf(TYPE_RAMBLE, TYPE_TARGET)) {
                        isTyped = true
                        if (lastCharType == TYPE_RAMBLE) {
                            type = TYPE_RAMBLE
                        }
                    }
                    rawCombination = parts[0].toCharArray().joinToString("-")
                    rawType = type
                    rawAmount = if (isTyped) parts[1].dropLast(1) else parts[1]
                }

                Draws.DRAW_2D -> {
                    val parts = data.split("-")
                    // Two numbers and the amount part: fewer parts reject the line.
                    if (parts.size < 3) return null
                    val combinations = listOf(parts[0], parts[1])
                        .filter {
                            // toInt throws on an empty or non-numeric part, so a line such as
                            // "a-4-10" makes the exception leave extractInput instead of returning
                            // null.
                            it.toInt() <= Draw2dViewHolder.MAXIMUM_ENTRY
                        }
                    // Each number above MAXIMUM_ENTRY is filtered out, so the size check rejects
                    // the line if either number is out of range.
                    if (combinations.isEmpty()
                        || combinations.size < 2
                    ) return null
                    val lastCharType = parts[2].lastOrNull().toString().uppercase().trim()
                    var isTyped = false
                    var type = TYPE_TARGET
                    if (lastCharType in arrayOf(TYPE_RAMBLE, TYPE_TARGET)) {
                        isTyped = true
                        if (lastCharType == TYPE_RAMBLE) {
                            type = TYPE_RAMBLE
                        }
                    }
                    // Example: "4-19-10" becomes "04-19", with type Target and amount "10".
                    rawCombination = combinations.map {
                        var result = it
                        if (result.length == 1) {
                            result = "0$result"
                        }
                        result
                    }.joinToString("-")
                    rawType = type
                    rawAmount = if (isTyped) parts[2].dropLast(1) else parts[2]
                }

                Draws.DRAW_P3 -> {
                    val parts = data.split("-")
                    // Three numbers and the amount part: fewer parts reject the line.
                    if (parts.size < 4) return null
                    val combinations = listOf(parts[0], parts[1], parts[2])
                        .filter {
                            // The bound is the caller's maximum, so with the default of 0 every
                            // positive number fails and the line is rejected; for example,
                            // "1-11-21-10" with maximum 30 gives "01-11-21" and amount "10".
                            it.toInt() <= maximum
                        }
                    if (combinations.isEmpty()
                        || combinations.size < 3
                    ) return null
                    rawAmount = parts[3]
                    rawCombination = combinations.map {
                        var result = it
                        if (result.length == 1) {
                            result = "0$result"
                        }
                        result
                    }.let {
                        // Numbers must all be different
                        if (it.toSet().size < 3) return null
                        it.joinToString("-")
                    }
                    // The amount is taken whole here, so a trailing letter such as the R in "10R"
                    // stays in it.
                    rawType = TYPE_RAMBLE
                }

                else -> {
                    // Example: "7-40" gives combination "07", amount "40" and type Target.
                    if (Draws.isDosCasas(drawType)) {
                        val parts = data.split("-")
                        // The number and the amount part: a line without a dash is rejected.
                        if (parts.size < 2) return null
                        val combinations = listOf(parts[0])
                            .filter {
                                it.toInt() <= Draw2cViewHolder.MAXIMUM_ENTRY
                            }
                        if (parts.isEmpty() || combinations.isEmpty()) return null
                        rawAmount = parts[1]
                        rawCombination = combinations.map {
                            var result = it
                            if (result.length == 1) {
                                result = "0$result"
                            }
                            result
                        }.joinToString("-")
                        rawType = TYPE_TARGET
                    } else {
                        return null
                    }
                }
            }
            // Every branch that reaches this point has set all three values, so the non-null
            // assertions hold.
            return rawCombination?.let {
                ImportCombination(
                    combination = it,
                    type = rawType!!,
                    amount = rawAmount!!
                )
            }
        }
    }
}
