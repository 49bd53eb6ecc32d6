/*
 * Pairs a view type constant with optional data, so adapters can pick a holder by type and diff
 * entries by data.
 */
package com.welrevia.stl.common

import androidx.annotation.IntDef

class ViewHolderModel @JvmOverloads constructor(@ViewHolderTypeDef val type: Int, val data: ViewHolderData? = null){

    /**
     * Source retention makes the IntDef a lint check only; at runtime the constants are plain
     * Ints, and their values need not follow the order of this list.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        HEADER,
        TEXT,
        RESULT,
        DRAW_TYPE,
        DATA_INFO,
        DETAIL,
        BET_GAME_2D,
        BET_GAME_3D,
        BET_GAME_4D,
        BET_GAME_2D_STL,
        BET_GAME_2C,
        LOADER,
        BET_GAME_P3
    )
    annotation class ViewHolderTypeDef

    companion object {
        const val HEADER = 1
        const val TEXT = 2
        const val RESULT = 3
        const val DRAW_TYPE = 4
        const val DATA_INFO = 5
        const val DETAIL = 6
        const val BET_GAME_2D = 7
        const val BET_GAME_3D = 8
        const val BET_GAME_4D = 9
        const val LOADER = 10
        const val BET_GAME_2D_STL = 11
        const val BET_GAME_2C = 12
        const val BET_GAME_P3 = 13
    }
}
