/*
 * Carries the bet credits and the withdrawable amount as preformatted text for one header row.
 */
package com.welrevia.stl.ui.credits.models

import com.welrevia.stl.common.ViewHolderData

data class CreditsHeaderModel(
    val betCredits: String,
    val withdrawableAmount: String
) : ViewHolderData()
