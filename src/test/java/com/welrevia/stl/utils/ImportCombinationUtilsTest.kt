/*
 * Unit tests of ImportCombinationUtils, which turns one imported text line into an
 * ImportCombination of dash-joined numbers, bet type and amount, or into null when the line is
 * refused. They first check each draw's pattern against one line it must accept and one it must
 * refuse. They then check extractInput for each draw: splitting the digits, reading an R or T
 * suffix in either case with T when there is none, zero-padding 2D, 2C and P3 numbers, and the
 * upper bounds for 2D, 2C and P3.
 */
package com.welrevia.stl.utils

import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.draw_import.ImportCombination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ImportCombinationUtilsTest {

    /**
     * maximum defaults to 0; only the P3 cases pass a value for it.
     */
    private fun extract(line: String, draw: Draws, maximum: Int = 0) =
        ImportCombinationUtils.extractInput(line, draw, maximum)

    @Test
    fun patternsAcceptEachDrawFormatOnly() {
        val lines = mapOf(
            Draws.DRAW_2D to ("11-23-20R" to "1123-20"),
            Draws.DRAW_2D_STL to ("12-10" to "1-10"),
            Draws.DRAW_3D to ("123-10" to "12-10"),
            Draws.DRAW_4D to ("1234-10t" to "123-10"),
            Draws.DRAW_2C to ("1-40" to "a-40"),
            Draws.DRAW_P3 to ("1-11-21-10" to "1-11-21")
        )
        // Fails as soon as Draws gains a value with no line pair here, so every draw stays
        // covered.
        assertEquals(Draws.values().toSet(), lines.keys)
        lines.forEach { (draw, accepted) ->
            val pattern = ImportCombinationUtils.getRegexPattern(draw, 30)
            assertEquals("$draw ${accepted.first}", true, pattern.matcher(accepted.first).find())
            assertEquals("$draw ${accepted.second}", false, pattern.matcher(accepted.second).find())
        }
    }

    @Test
    fun digitDrawsSplitEachDigitAndReadType() {
        assertEquals(ImportCombination("1-2", "T", "10"), extract(" 12-10 ", Draws.DRAW_2D_STL))
        assertEquals(ImportCombination("1-2-3", "R", "20"), extract("123-20r", Draws.DRAW_3D))
        assertEquals(ImportCombination("1-2-3-4", "T", "10"), extract("1234-10T", Draws.DRAW_4D))
        // Without a dash and an amount, a 4D line is refused.
        assertNull(extract("1234", Draws.DRAW_4D))
        // The pattern lets the amount be empty; the line still parses, as a target.
        assertEquals(ImportCombination("1-2-3", "T", ""), extract("123-", Draws.DRAW_3D))
    }

    @Test
    fun twoDPadsNumbersAndRejectsAboveMaximumEntry() {
        assertEquals(ImportCombination("04-19", "T", "10"), extract("4-19-10", Draws.DRAW_2D))
        assertEquals(ImportCombination("11-23", "R", "20"), extract("11-23-20r", Draws.DRAW_2D))
        // 32 is refused as above the 2D maximum.
        assertNull(extract("4-32-10", Draws.DRAW_2D))
        assertEquals(ImportCombination("04-19", "T", ""), extract("4-19-", Draws.DRAW_2D))
        // Without the amount part, or without a dash, the line is rejected.
        assertNull(extract("4-19", Draws.DRAW_2D))
        assertNull(extract("419", Draws.DRAW_2D))
    }

    @Test
    fun twoCTakesFirstNumberAsTargetAndRejectsAbove40() {
        assertEquals(ImportCombination("01", "T", "40"), extract("1-40", Draws.DRAW_2C))
        // 41 is refused as above the 2C bound of 40; a line with no amount part is refused too.
        assertNull(extract("41-10", Draws.DRAW_2C))
        assertNull(extract("1", Draws.DRAW_2C))
    }

    @Test
    fun p3IsRambleWithDistinctNumbersUpToMaximum() {
        // Numbers are padded to two digits, and P3 is always a ramble, even though the line has no
        // suffix.
        assertEquals(ImportCombination("01-11-30", "R", "10"), extract("1-11-30-10", Draws.DRAW_P3, 30))
        // 31 exceeds the maximum of 30 passed in.
        assertNull(extract("1-11-31-10", Draws.DRAW_P3, 30))
        // 1 and 01 are the same number, so the three numbers are not distinct.
        assertNull(extract("1-01-21-10", Draws.DRAW_P3, 30))
        assertNull(extract("1-11-21", Draws.DRAW_P3, 30))
    }
}
