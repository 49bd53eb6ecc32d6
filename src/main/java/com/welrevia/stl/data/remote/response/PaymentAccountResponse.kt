/*
 * A stored payout account as the accounts endpoints return it.
 */
package com.welrevia.stl.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentAccountResponse(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("account_name")
    @Expose
    var accountName: String? = null,

    @SerializedName("account_no")
    @Expose
    var accountNumber: String? = null,

    @SerializedName("channel")
    @Expose
    var channel: String? = null,
) {
    /**
     * Null parts print as nothing, e.g. name Savings with no number gives "Savings - ".
     */
    fun displayAccount(): String = "${accountName.orEmpty()} - ${accountNumber.orEmpty()}"
}
