package com.welrevia.stl.common

/**
 * Base of the data carried by a ViewHolderModel.
 */
open class ViewHolderData
