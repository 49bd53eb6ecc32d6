/*
 * A Hilt-injected view model adding nothing to the base view model.
 */
package com.welrevia.stl.ui.draw_import

import com.welrevia.stl.common.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DrawImportViewModel @Inject constructor() : BaseViewModel()
