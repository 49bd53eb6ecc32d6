package com.welrevia.stl.ui.draw_import

import java.io.Serializable

/**
 * One imported line. Serializable, because the list is passed back in a fragment result bundle.
 */
data class ImportCombination(
    val combination: String,
    val type: String,
    val amount: String
) : Serializable
