/*
 * Name and date of a bet transaction's schedule; the date stays an unparsed string and is null
 * when absent.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BetGameTransactionScheduleResponse(
    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("date")
    @Expose
    var date: String? = null,
) : Serializable
