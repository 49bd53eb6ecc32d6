/*
 * Unit tests for the lookups on the Draws enum. They cover exact key lookup, matching bet keys to
 * a game by prefix, the sub-type and report-format checks, and which draw needs unique bet
 * numbers.
 */
package com.welrevia.stl.enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DrawsTest {

    @Test
    fun getKeyMatchesWholeKeysOnly() {
        assertEquals(Draws.values().toList(), Draws.values().map { Draws.getKey(it.key) })
        // getKey compares the whole key, so a bet key with a suffix such as "2C01" finds nothing.
        assertNull(Draws.getKey("2C01"))
        assertNull(Draws.getKey("XX"))
    }

    @Test
    fun getBetDrawGameMatchesKeyPrefix() {
        assertEquals(Draws.DRAW_2D_STL, Draws.getBetDrawGame("L201"))
        assertEquals(Draws.DRAW_P3, Draws.getBetDrawGame("P3"))
        assertNull(Draws.getBetDrawGame("XX01"))
        // An empty key matches no game prefix and gives null.
        assertNull(Draws.getBetDrawGame(""))
    }

    @Test
    fun subTypeAndReportFormatLookups() {
        assertTrue(Draws.isDosCasasSubType("2C01"))
        assertFalse(Draws.isDosCasasSubType("2D01"))
        assertTrue(Draws.isDosCasas(Draws.DRAW_2C))
        assertFalse(Draws.isDosCasas(Draws.DRAW_2D))

        assertEquals(listOf(true, true, false, false), listOf("2C01", "P301", "4D01", "XX01").map(Draws::hasGameSubType))
        assertEquals(listOf(true, true, false, false), listOf("2D01", "P301", "L201", "XX01").map(Draws::twoDigitReportFormat))
    }

    @Test
    fun onlyP3RequiresUniqueNumbers() {
        // Filtering every value shows that P3 is the only draw whose bet numbers must all differ.
        assertEquals(listOf(Draws.DRAW_P3), Draws.values().filter { it.shouldUniqueBetNumber() })
    }
}
