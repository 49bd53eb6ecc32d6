/*
 * Unit tests of BetWinningsUtils: target winnings, ramble winnings split over the distinct
 * orderings of a combination, unreadable amounts giving 0, and the commission formula, each
 * checked with worked numbers.
 */
package com.welrevia.stl.utils

import com.welrevia.stl.utils.BetWinningsUtils.Companion.TYPE_RAMBLE
import com.welrevia.stl.utils.BetWinningsUtils.Companion.TYPE_TARGET
import org.junit.Assert.assertEquals
import org.junit.Test

class BetWinningsUtilsTest {

    @Test
    fun targetPaysWholeAmountAtRatioTruncated() {
        assertEquals(5000, BetWinningsUtils.calculateWinnings("1-2-3", TYPE_TARGET, "10.0", 1, 500))
        // 3 × 1 / 2 = 1.5, truncated to 1.
        assertEquals(1, BetWinningsUtils.calculateWinnings("1-2", TYPE_TARGET, "3", 2, 1))
        assertEquals(0, BetWinningsUtils.calculateWinnings("1-2", TYPE_TARGET, "abc", 1, 500))
    }

    @Test
    fun rambleSplitsAmountOverDistinctOrderings() {
        // 6 orderings of 1-2-3, 3 of 1-1-2
        assertEquals(1000, BetWinningsUtils.calculateWinnings("1-2-3", TYPE_RAMBLE, "12", 1, 500))
        // 12 / 3 orderings = 4, × 500 = 2000; in the case above, 1-2-3 gives 12 / 6 = 2, × 500 =
        // 1000.
        assertEquals(2000, BetWinningsUtils.calculateWinnings("1-1-2", TYPE_RAMBLE, "12", 1, 500))
        assertEquals(0, BetWinningsUtils.calculateWinnings("1-2-3", TYPE_RAMBLE, "abc", 1, 500))
    }

    @Test
    fun commissionIsAmountTimesRateOverRatioBet() {
        // 100 × 10 / 50 = 20.
        assertEquals(20.0, BetWinningsUtils.calculateCommission(100.0, 10.0, 50.0), 0.0)
    }
}
