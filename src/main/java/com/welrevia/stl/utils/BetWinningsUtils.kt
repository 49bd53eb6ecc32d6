package com.welrevia.stl.utils

import org.apache.commons.collections4.CollectionUtils

class BetWinningsUtils {
    companion object {
        const val TYPE_TARGET = "T"
        const val TYPE_RAMBLE = "R"

        /**
         * @param betAmount     - Bet Amount, Sample (1 or 2)
         * @param ratioBet      - Bet side of the payout ratio
         * @param ratioWin      - Win side of the payout ratio
         * @param type          - T or R
         * @param combination   - Combination string, Sample (22-23-34)
         */
        fun calculateWinnings(
            combination: String,
            type: String,
            betAmount: String,
            ratioBet: Int,
            ratioWin: Int
        ): Int {
            // Equal orderings are counted once, so "22-22-34" yields 3 orderings rather than 6.
            // Only the ramble branch uses the count.
            val combinations = generatePossibleCombinations(combination)
            return if (type == TYPE_TARGET) {
                // Target - the whole amount is paid at the ratio
                calculateWinnings(betAmount, ratioBet, ratioWin)
            } else {
                // Ramble - Divide the amount by the number of combinations then apply the ratio
                val amountPerCombination = (betAmount.toDoubleOrNull() ?: 0.0) / combinations.size
                calculateWinnings(amountPerCombination.toString(), ratioBet, ratioWin)
            }
        }

        private fun calculateWinnings(betAmount: String, ratioBet: Int, ratioWin: Int): Int {
            val amount = betAmount.toDoubleOrNull() ?: return 0
            // toInt truncates toward zero, so fractional winnings are dropped: 3 at 2 to 1 pays 1.
            return (amount * ratioWin / ratioBet).toInt()
        }

        fun calculateCommission(betAmount: Double, commission: Double, ratioBet: Double): Double {
            return (betAmount * commission) / ratioBet
        }

        // Distinct orderings of the numbers in the combination
        private fun generatePossibleCombinations(combination: String): MutableList<String> {
            val numbers = combination.split("-")
            // CollectionUtils.permutations yields all n! orderings and repeats equal ones when
            // numbers repeat, hence the contains check below.
            val permutations = CollectionUtils.permutations(numbers)
            val results = mutableListOf<String>()
            for (perm in permutations) {
                val formattedPerm = perm.joinToString("-")
                if (!results.contains(formattedPerm)) {
                    results.add(formattedPerm)
                }
            }
            return results
        }
    }
}
