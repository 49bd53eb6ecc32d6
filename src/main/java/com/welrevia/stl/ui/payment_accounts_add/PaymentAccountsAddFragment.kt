/*
 * Collects a new payment account's type, name and number in a dialog and hands them to a view
 * model scoped to the activity. Add runs validateInputs, which shows field errors and calls
 * addAccount only when both fields pass. The view model's dialogLoader events show and hide the
 * spinner. A true navigateBack event publishes a fragment result under RESULT_KEY and then closes
 * the dialog.
 */
package com.welrevia.stl.ui.payment_accounts_add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.databinding.DialogPaymentAccountsAddBinding
import com.welrevia.stl.ui.payment_accounts.enums.PaymentAccountType
import com.welrevia.stl.ui.payment_accounts_add.adapters.PaymentAccountsTypeAdapter
import com.welrevia.stl.utils.extensions.displayFieldError
import com.welrevia.stl.utils.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PaymentAccountsAddFragment : Hilt_PaymentAccountsAddFragment<PaymentAccountsAddViewModel>() {
    /**
     * The binding exists only between onCreateView and onDestroyView, and reading binding outside
     * that window throws.
     */
    private var _binding: DialogPaymentAccountsAddBinding? = null
    private val binding
        get() = _binding!!

    private val viewModel: PaymentAccountsAddViewModel by activityViewModels()

    /**
     * Starts on the first entry so it matches the label set at the end of initializeView.
     * entries[0] throws if the enum has no entries.
     */
    private var selectedPaymentAccountType = PaymentAccountType.entries[0]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPaymentAccountsAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are tied to viewLifecycleOwner, so they stop with the view before the binding
        // is cleared here.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Widens the dialog to full width and fits its height to the content once the window
        // exists. With no dialog or window, the null-safe calls make this do nothing.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog
            ?.window
            ?.attributes = params
    }

    override fun viewAttached() {}

    private fun initializeView() {
        binding.cancel.setOnClickListener {
            hideKeyboard()
            navigateBack()
        }

        binding.add.setOnClickListener {
            hideKeyboard()
            validateInputs {
                viewModel.addAccount(
                    selectedPaymentAccountType,
                    binding.accountName.text.toString(),
                    binding.accountNumber.text.toString(),
                )
            }
        }

        val accountTypes = PaymentAccountType.entries
        binding.accountType.setAdapter(
            PaymentAccountsTypeAdapter(
                requireContext(),
                R.layout.layout_payment_account_type,
                accountTypes,
            ),
        )
        // The position indexes the same list that was given to the adapter. Passing false to
        // setText keeps the dropdown from filtering on the new text.
        binding.accountType.setOnItemClickListener { _, _, position, _ ->
            selectedPaymentAccountType = accountTypes[position]
            binding.accountType.setText(accountTypes[position].label, false)
        }
        binding.accountType.setOnClickListener {
            hideKeyboard()
        }
        binding.accountType.setText(accountTypes[0].label, false)
    }

    private fun validateInputs(completion: () -> Unit) {
        val accountName = binding.accountName.text.toString()
        val accountNumber = binding.accountNumber.text.toString()
        // Account numbers must start with "09"
        val hasValidPrefix =
            (accountNumber.getOrNull(0) ?: "").toString() +
                (accountNumber.getOrNull(1) ?: "").toString() == "09"
        binding.layoutAccountName.displayFieldError(if (accountName.isBlank()) "Account Name is empty." else null)
        binding.layoutAccountNumber.displayFieldError(
            when {
                accountNumber.isBlank() -> {
                    getString(R.string.text_account_number_empty)
                }

                // For example, "0917123456" has the prefix but only 10 characters, so it gets the
                // invalid message, while "09171234567" passes. Input shorter than two characters
                // fails the prefix check.
                !hasValidPrefix || accountNumber.length < 11 -> {
                    getString(R.string.text_account_number_invalid)
                }

                else -> null
            },
        )
        // The result comes from the layouts' isErrorEnabled flags, so it depends on what
        // displayFieldError did with each message or null.
        if (listOf(
                binding.layoutAccountName.isErrorEnabled,
                binding.layoutAccountNumber.isErrorEnabled,
            ).none { it }
        ) {
            completion()
        }
    }

    private fun initializeObservers() {
        viewModel.dialogLoader.observe(
            viewLifecycleOwner,
            EventObserver { visible ->
                binding.loader.visibility = if (visible) View.VISIBLE else View.GONE
            },
        )
        // A false event leaves the dialog open with no result. The result is set before
        // navigateBack so it is posted before the dialog closes.
        viewModel.navigateBack.observe(
            viewLifecycleOwner,
            EventObserver { success ->
                if (success) {
                    setFragmentResult(
                        RESULT_KEY,
                        bundleOf(
                            BUNDLE_KEY to true,
                        ),
                    )
                    navigateBack()
                }
            },
        )
    }

    companion object {
        /**
         * Listeners register under RESULT_KEY and read a Boolean under BUNDLE_KEY; this fragment
         * only ever sends true.
         */
        const val RESULT_KEY = "ADD_PAYMENT_ACCOUNT"
        const val BUNDLE_KEY = "STATUS"
    }
}
