/*
 * One credits ledger entry: operation, remarks, amount and new_balance, with updated_at kept as an
 * unparsed string. Every field is nullable.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreditsHistoryResponse(
    @SerializedName("operation")
    @Expose
    var operation: String? = null,

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: Double? = null,

    @SerializedName("new_balance")
    @Expose
    var newBalance: Double? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
)
