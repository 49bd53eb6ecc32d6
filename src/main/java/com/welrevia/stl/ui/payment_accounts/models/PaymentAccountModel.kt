package com.welrevia.stl.ui.payment_accounts.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.ui.payment_accounts.enums.PaymentAccountType

data class PaymentAccountModel(
    val id: Int,
    val accountName: String,
    val accountNumber: String,
    val type: PaymentAccountType
) : ViewHolderData() {

    fun displayAccountDetails(): String = "$accountName - $accountNumber"
}
