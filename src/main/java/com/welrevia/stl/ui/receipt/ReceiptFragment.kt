/*
 * Shows receipt text passed in through the fragment's arguments. The binding is inflated in
 * onCreateView, filled in onViewCreated, and released in onDestroyView. In onResume the dialog
 * window is set to full width with its height wrapping the content.
 */
package com.welrevia.stl.ui.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.databinding.DialogReceiptBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReceiptFragment : Hilt_ReceiptFragment<ReceiptViewModel>() {
    private var _binding: DialogReceiptBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; use it only while the view
     * exists.
     */
    private val binding: DialogReceiptBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the receipt text is left as the layout sets it.
        arguments?.let {
            val args = ReceiptFragmentArgs.fromBundle(it)
            binding.receipt.text = args.receipt
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops it from holding the destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The window attributes are copied, changed and set again, because changing the copy alone
        // has no effect on the window.
        if (dialog?.window != null) {
            val layoutParams = dialog?.window?.attributes
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (layoutParams != null)
                dialog?.window?.attributes = layoutParams
        }
    }

    override fun viewAttached() {

    }
}
