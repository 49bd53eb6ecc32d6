/*
 * Carries one transaction row's display data; every field is nullable and defaults to null, so
 * callers set only what they have.
 */
package com.welrevia.stl.ui.transactions.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.enums.Draws

data class TransactionModel(
    val drawType: Draws? = null,
    val time: String? = null,
    val date: String? = null,
    val referenceNumber: String? = null,
    val result: BetGameTransactionResponse? = null,
    val hasWinner: Boolean? = null,
    val totalWonAmount: Int? = null
) : ViewHolderData()
