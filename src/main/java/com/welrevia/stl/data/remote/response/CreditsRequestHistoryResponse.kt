/*
 * One credit request, in the shape both listed by GET credits/requests and returned by its POST:
 * code, status, operation, amount, invoice link and update time, each null when absent.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreditsRequestHistoryResponse(
    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("operation")
    @Expose
    var operation: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: Double? = null,

    @SerializedName("invoice_url")
    @Expose
    var invoiceUrl: String? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
)
