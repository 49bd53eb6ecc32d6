package com.welrevia.stl.ui.credits.models

import com.welrevia.stl.common.ViewHolderData

/**
 * amount is the balance after the entry and creditAmount the signed change, both as text.
 */
data class CreditsDetailModel(
    val title: String,
    val remarks: String,
    val amount: String,
    val creditAmount: String,
    val date: String
) : ViewHolderData()
