/*
 * Converts an account response into a row model for the accounts list and builds its label.
 */
package com.welrevia.stl.ui.payment_accounts.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.data.remote.response.PaymentAccountResponse
import com.welrevia.stl.ui.payment_accounts.enums.PaymentAccountType

data class PaymentAccountModel(
    val id: Int,
    val accountName: String,
    val accountNumber: String,
    val type: PaymentAccountType
) : ViewHolderData() {

    /**
     * E.g. accountName "Main" and accountNumber "0123" give "Main - 0123"; both fields missing
     * give " - ".
     */
    fun displayAccountDetails(): String = "$accountName - $accountNumber"

    companion object {
        // Missing fields become 0 or "", and an unknown channel counts as GCASH.
        fun from(response: PaymentAccountResponse) = PaymentAccountModel(
            id = response.id ?: 0,
            accountName = response.accountName ?: "",
            accountNumber = response.accountNumber ?: "",
            type = PaymentAccountType.getKey(response.channel ?: "") ?: PaymentAccountType.GCASH
        )
    }
}
