package com.welrevia.stl.ui.transactiondetails.models

import java.io.Serializable

/**
 * A transaction and its records, passed to the details screen as a navigation argument.
 */
data class TransactionOverviewModel(
    val code: String?,
    val type: String?,
    val createdAt: String?,
    val schedule: String?,
    val records: List<TransactionDetailsModel>
) : Serializable
