/*
 * One draw result; unlike the other fields, winningCombinations becomes an empty list when the key
 * is missing.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultsResponse(
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("schedule")
    @Expose
    var schedule: String? = null,

    @SerializedName("date")
    @Expose
    var date: String? = null,

    @SerializedName("winning_combinations")
    @Expose
    var winningCombinations: List<String> = emptyList(),
)
