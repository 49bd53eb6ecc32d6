/*
 * Cell data for one drawn number; isMatch picks the highlighted background.
 */
package com.welrevia.stl.ui.results.models

import com.welrevia.stl.common.ViewHolderData

data class ResultNumberModel(val content: String, val isMatch: Boolean = false) :
    ViewHolderData()
