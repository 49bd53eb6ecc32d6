/*
 * One credits request row with every field as a string, used as list row data.
 */
package com.welrevia.stl.ui.credits_requests_history.models

import com.welrevia.stl.common.ViewHolderData

data class CreditsRequestHistoryModel(
    val code: String,
    val status: String,
    val operation: String,
    val amount: String,
    val date: String
) : ViewHolderData()
