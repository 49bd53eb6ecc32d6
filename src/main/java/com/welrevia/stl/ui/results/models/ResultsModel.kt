/*
 * Row data for one draw result, with the numbers kept as one comma-separated string.
 */
package com.welrevia.stl.ui.results.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.enums.Draws

data class ResultsModel(
        var id: Int = 0,
        var type: Draws? = null,
        var resultTime: String? = null,
        var resultDate: String? = null,
        var result: String? = null,
        var status: Boolean? = null
) : ViewHolderData() {

    /**
     * Values are not trimmed: "1, 2" gives "1" and " 2". A null result gives an empty list.
     */
    fun getResults() = result?.split(",") ?: emptyList()
    /**
     * A null field appears as the text "null".
     */
    fun getDateTime() = "$resultDate $resultTime"
}
