/*
 * Presents a dialog where the user types bet combinations, one per line, and returns the valid
 * ones to the previous screen. The navigation arguments set the highest bet number and the draw
 * type, and a sample format is shown as the subtitle. On import, each line is checked against a
 * draw-specific regex and parsed. The resulting list is posted as a fragment result under
 * RESULT_KEY before navigating back.
 */
package com.welrevia.stl.ui.draw_import

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.databinding.FragmentImportCombinationsBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.utils.ImportCombinationUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Allows user to import combinations
 */
@AndroidEntryPoint(BaseFragment::class)
class DrawImportFragment : Hilt_DrawImportFragment<DrawImportViewModel>() {

    /**
     * Handed to initiate in onViewCreated, after the click listeners are set.
     */
    private val viewModel: DrawImportViewModel by viewModels()

    /**
     * Highest bet number for the selected bet type
     */
    private var maximumNumber = 0

    /**
     * Selected draw type from previous screen
     */
    private var drawType: Draws = Draws.DRAW_4D

    /**
     * View binding
     */
    private var _binding: FragmentImportCombinationsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentImportCombinationsBinding
        get() = _binding!!

    /**
     * The previous screen must listen on RESULT_KEY and read the list under BUNDLE_KEY.
     */
    companion object {
        const val RESULT_KEY = "DrawImport"
        const val BUNDLE_KEY = "ImportCombinations"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImportCombinationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initiate(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Outside taps are ignored, so only the cancel and import buttons close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // The attributes are assigned back so the window applies the new width and height.
                dialog?.window?.attributes = this
            }
        }
    }

    override fun viewAttached() {
        arguments?.let {
            DrawImportFragmentArgs.fromBundle(it).apply {
                maximumNumber = maximumBetNumber
                // If getKey returns null, drawType stays DRAW_4D and the subtitle is left unset,
                // but maximumNumber is still updated.
                Draws.getKey(drawType)?.let { draw ->
                    this@DrawImportFragment.drawType = draw
                    binding.subtitle.text =
                        ImportCombinationUtils.getSampleFormat(draw, maximumNumber)
                }
            }
        }
    }

    private fun initializeView() {
        binding.cancel.setOnClickListener {
            navigateBack()
        }

        binding.importCombinations.setOnClickListener {
            // The list is built at click time from the current text.
            setFragmentResult(RESULT_KEY, bundleOf(BUNDLE_KEY to userImportCombinations))
            navigateBack()
        }
    }

    /**
     * Returns the list of valid import combinations provided by the user
     */
    private val userImportCombinations: List<ImportCombination>
        get() {
            val result = mutableListOf<ImportCombination>()
            val input = binding.betDetails.text.toString()
            val pattern = ImportCombinationUtils.getRegexPattern(drawType, maximumNumber)
            // Empty input splits into one empty line, which adds nothing unless the pattern finds
            // a match in it.
            input.split("\n").forEach {
                val matcher = pattern.matcher(it.trim())
                // find() accepts a match anywhere in the line, and a null from extractInput drops
                // the line.
                if (matcher.find()) {
                    ImportCombinationUtils.extractInput(it.trim(), drawType, maximumNumber)?.let { combination ->
                        result.add(combination)
                    }
                }
            }
            return result
        }
}
