/*
 * Hilt-injected view model with only the base view model's behavior.
 */
package com.welrevia.stl.ui.receipt

import com.welrevia.stl.common.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReceiptViewModel @Inject constructor() : BaseViewModel()
