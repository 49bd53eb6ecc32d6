/*
 * Shows a bottom-sheet dialog where the user submits a cash-in or cash-out credit request.
 * onViewCreated first reads the user's cashable credits, then wires the request button and the
 * view-model observers before handing the view model to initiate. viewAttached reads the operation
 * from the arguments, sets the texts to match, and for cash-out loads the payment accounts. The
 * request button validates the input, confirms cash-out in an alert, and calls requestCredit. A
 * success event or a return from the browser checkout posts a refresh result to the parent and
 * closes the dialog.
 */
package com.welrevia.stl.ui.credits_request

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.databinding.FragmentCreditsRequestBinding
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.credits.CreditsFragment
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation.CASH_IN
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation.CASH_OUT
import com.welrevia.stl.ui.credits_request.adapters.CreditRequestPaymentAccountAdapter
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel
import com.welrevia.stl.utils.AlertDialogUtils
import com.welrevia.stl.utils.extensions.displayFieldError
import com.welrevia.stl.utils.extensions.hideKeyboard
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CreditsRequestFragment : Hilt_CreditsRequestFragment<CreditsRequestViewModel>() {

    /**
     * Read only in onViewCreated, to take the cashable-credit balance used for cash-out checks and
     * the subtitle.
     */
    @Inject
    lateinit var userAuthenticationStorage: UserAuthenticationStorage

    private val viewModel: CreditsRequestViewModel by viewModels()
    private var _binding: FragmentCreditsRequestBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding: FragmentCreditsRequestBinding get() = _binding!!

    /**
     * Stays CASH_IN when there are no arguments, because viewAttached only overwrites it inside
     * arguments?.let.
     */
    private var operation: CreditsRequestOperation = CASH_IN
    private var selectedPaymentAccount: PaymentAccountModel? = null
    /**
     * Snapshot taken once per view; it is 0.0 when no user details are stored, so any positive
     * cash-out amount then fails validation.
     */
    private var credits: Double = 0.0
    /**
     * Set just before the checkout URL opens in a custom tab, so the next onResume knows the user
     * has come back from the browser.
     */
    private var cashInBrowserStatus: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreditsRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses the fragment's own theme so the bottom sheet matches the style it was given.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        credits = userAuthenticationStorage.getUserDetails()?.cashableCredits ?: 0.0
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Tapping outside the sheet does not dismiss it, so a request can't be dropped by
        // accident.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = it
        }
        // Clears the flag before navigating back, so a later resume does not refresh and close a
        // second time.
        if (cashInBrowserStatus) {
            refreshCredits()
            cashInBrowserStatus = false
            navigateBack()
        }
    }

    override fun viewAttached() {
        arguments?.let {
            operation = CreditsRequestFragmentArgs.fromBundle(it).operation

            when (operation) {
                CASH_IN -> {
                    binding.title.text = getString(R.string.request_cash_in)
                    binding.subtitle.text = getString(R.string.submit_request_for_cash_in)
                    // Cash-in needs no payment account, so that field is hidden and never loaded.
                    binding.layoutAccount.visibility = View.GONE
                }

                CASH_OUT -> {
                    binding.title.text = getString(R.string.request_cash_out)
                    binding.subtitle.text = getString(R.string.submit_request_for_cash_out, credits.toCurrencyFormat())
                    binding.layoutAccount.visibility = View.VISIBLE
                    viewModel.getPaymentAccounts()
                }
            }
        }
    }

    private fun initializeView() {
        with(binding) {
            cancel.setOnClickListener {
                navigateBack()
            }
            request.setOnClickListener {
                hideKeyboard()
                // Blank or non-integer text such as "12.5" becomes 0, which the amount <= 0 check
                // below then rejects.
                val amount: Int = binding.amount.text.toString().toIntOrNull() ?: 0
                // Both errors are reset first because the decision below reads each layout's
                // isErrorEnabled, not local flags. Stale errors from an earlier tap would
                // otherwise block submission.
                layoutAmount.displayFieldError(null)
                layoutAccount.displayFieldError(null)
                // For example, with credits 50.0 an amount of 60 is rejected and 50 passes;
                // cash-in has no upper limit here.
                if (operation == CASH_OUT && amount > credits) {
                    layoutAmount.displayFieldError(getString(R.string.invalid_amount))
                }
                if (amount <= 0) {
                    layoutAmount.displayFieldError(getString(R.string.invalid_amount))
                }
                if(operation == CASH_OUT && selectedPaymentAccount == null) {
                    layoutAccount.displayFieldError(getString(R.string.text_error_select_payment_account))
                }
                val error: Boolean = listOf(
                    layoutAmount.isErrorEnabled,
                    layoutAccount.isErrorEnabled
                ).any { it }

                // Cash-out waits for confirmation; cash-in is sent at once with no payment
                // account.
                if(!error) {
                    if(operation == CASH_OUT) {
                         showDialogConfirmCashOut(amount)
                    } else {
                        viewModel.requestCredit(operation, amount)
                    }
                }
            }
        }
    }

    /**
     * The account passed is whichever is selected when the user taps Yes, not when the dialog
     * opened.
     */
    private fun showDialogConfirmCashOut(amount: Int) {
        AlertDialogUtils.createDialog(requireContext(), AlertDialogUtils.Companion.AlertDialogModel(
            message = getString(R.string.text_confirm_cashout_amount, amount.toCurrencyFormat()),
            positiveTextButton = getString(R.string.yes),
            negativeTextButton = getString(R.string.no),
            positiveButtonCallback = { dialog, _ ->
                viewModel.requestCredit(CASH_OUT, amount, selectedPaymentAccount)
                dialog.dismiss()
            },
            negativeButtonCallback = {dialog, _ ->
                dialog.dismiss()
            }
        ))
    }

    private fun initializeObservers() {
        with(viewModel) {
            isSuccess.observe(viewLifecycleOwner, EventObserver {
                    // Only a true event counts as success; false leaves the dialog open.
                    if(it) {
                        val action: String = if (operation == CASH_OUT) getString(R.string.cash_out)
                        else getString(R.string.cash_in)
                        Toast.makeText(context, getString(R.string.success_submit_request, action), Toast.LENGTH_SHORT).show()
                        // Refreshes the parent before closing, so the credits screen shows the new
                        // balance.
                        refreshCredits()
                        navigateBack()
                    }
            })
            dialogLoader.observe(viewLifecycleOwner, EventObserver {
                binding.loader.isVisible = it
            })
            items.observe(viewLifecycleOwner) {
                // An empty list disables the field and shows placeholder text, leaving
                // selectedPaymentAccount null so cash-out validation fails.
                binding.account.isEnabled = it.isNotEmpty()
                if (it.isEmpty()) {
                    binding.account.setText(getString(R.string.text_no_payment_account_setup))
                } else {
                    binding.account.setAdapter(
                        CreditRequestPaymentAccountAdapter(
                            requireContext(),
                            R.layout.layout_payment_account_type, 
                                it
                        )
                    )
                    // Looks the account up by position in the current items value, which is the
                    // same list given to the adapter.
                    binding.account.setOnItemClickListener { _, _, position, _ ->
                        selectedPaymentAccount = items.value?.get(position)
                        // Passing false stops AutoCompleteTextView from filtering the dropdown by
                        // the new text.
                        binding.account.setText(items.value?.get(position)?.displayAccountDetails(), false)
                    }
                    binding.account.setOnClickListener {
                        hideKeyboard()
                    }
                    // The first account is preselected, so cash-out can go ahead without opening
                    // the dropdown.
                    binding.account.setText(it[0].displayAccountDetails(), false)
                    selectedPaymentAccount = it[0]
                }
            }
            checkoutBrowser.observe(viewLifecycleOwner, EventObserver {
                // The flag is set before the tab opens, so onResume on return can refresh and
                // close.
                cashInBrowserStatus = true
                val uri: Uri = Uri.parse(it)
                openCustomTab(uri)
            })
        }
    }

    /**
     * Posts a Boolean under CreditsFragment.REFRESH_KEY to the parent fragment manager, where a
     * listener registered for that key receives it.
     */
    private fun refreshCredits() {
        parentFragmentManager.setFragmentResult(
            CreditsFragment.REFRESH_KEY,
            Bundle().apply { putBoolean(CreditsFragment.REFRESH_KEY, true) }
        )
    }

}
