/*
 * Defines the draw game types, each with a short key, a drawable icon and a flag for whether bet
 * numbers must be unique. The companion maps a key back to its type in two ways: getKey by exact
 * match through a map built once, and getBetDrawGame by prefix in declaration order. The sub-type
 * and report-format checks all go through the prefix lookup, so the order of the constants decides
 * which type a bet key resolves to.
 */
package com.welrevia.stl.enums

import com.welrevia.stl.R

enum class Draws {

    DRAW_2D {
        override val key: String get() = "2D"
        override val icon: Int get() = R.drawable.logo_2d
        override fun shouldUniqueBetNumber(): Boolean = false
    },
    DRAW_2D_STL {
        override val key: String get() = "L2"
        override val icon: Int get() = R.drawable.logo_default
        override fun shouldUniqueBetNumber(): Boolean = false
    },
    DRAW_3D {
        override val key: String get() = "3D"
        override val icon: Int get() = R.drawable.logo_swertres
        override fun shouldUniqueBetNumber(): Boolean = false
    },
    DRAW_4D {
        override val key: String get() = "4D"
        override val icon: Int get() = R.drawable.logo_4d
        override fun shouldUniqueBetNumber(): Boolean = false
    },
    DRAW_2C {
        override val key: String get() = "2C"
        override val icon: Int get() = R.drawable.ic_dosbolas
        override fun shouldUniqueBetNumber(): Boolean = false
    },
    DRAW_P3 {
        override val key: String get() = "P3"
        override val icon: Int get() = R.drawable.logo_p3
        // DRAW_P3 is the only constant that requires unique bet numbers.
        override fun shouldUniqueBetNumber(): Boolean = true
    };

    abstract val key: String
    abstract val icon: Int
    abstract fun shouldUniqueBetNumber(): Boolean

    companion object {
        /**
         * Built once from every constant; the keys are all distinct, so each key maps to exactly
         * one draw, and getKey returns null for any string not in the map.
         */
        private val map = values().associateBy(Draws::key)

        fun getKey(type: String) = map[type]

        fun isDosCasas(type: Draws) = type in arrayOf(DRAW_2C)

        /**
         * Unlike hasGameSubType, this accepts only keys that start with "2C", so a key such as
         * "P3S" returns false here.
         */
        fun isDosCasasSubType(key: String): Boolean {
            return key.startsWith(DRAW_2C.key)
        }

        // Returns the first draw whose key is a prefix of the given bet key
        fun getBetDrawGame(key: String) : Draws? {
            // The constants are checked in declaration order, so "2DX" resolves to DRAW_2D and
            // "P3A" to DRAW_P3, while an empty or unknown key matches nothing and returns null.
            for (drawType in values()) {
                if (key.startsWith(drawType.key)) {
                    return drawType
                }
            }
            return null
        }

        fun hasGameSubType(key: String): Boolean {
            // A null result from the prefix lookup is not in the array, so unknown keys return
            // false.
            return getBetDrawGame(key) in arrayOf(DRAW_2C, DRAW_P3)
        }

        fun twoDigitReportFormat(key: String): Boolean {
            return getBetDrawGame(key) in arrayOf(DRAW_2D, DRAW_P3)
        }
    }
}
