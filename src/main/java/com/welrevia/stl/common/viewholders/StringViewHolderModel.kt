/*
 * Row data of one string; as a data class, equal strings compare equal.
 */
package com.welrevia.stl.common.viewholders

import com.welrevia.stl.common.ViewHolderData

data class StringViewHolderModel(val content: String) : ViewHolderData()
