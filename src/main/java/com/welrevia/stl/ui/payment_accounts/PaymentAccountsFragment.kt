/*
 * Shows the accounts held by the activity-scoped PaymentAccountsViewModel as list rows.
 * initializeView sets up the list, delete callback, pull to refresh and add button; observers
 * redraw rows from items and reload on the add result; viewAttached starts the first load. Since
 * the view model outlives this fragment, LiveData hands back the last list on return until the
 * reload posts.
 */
package com.welrevia.stl.ui.payment_accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.databinding.FragmentPaymentAccountsBinding
import com.welrevia.stl.ui.payment_accounts.adapters.PaymentAccountsAdapter
import com.welrevia.stl.ui.payment_accounts_add.PaymentAccountsAddFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the user's payment accounts. The add dialog reports a stored account through a fragment
 * result, and a row's delete button deletes its account; both reload the list.
 */
@AndroidEntryPoint(BaseFragment::class)
class PaymentAccountsFragment : Hilt_PaymentAccountsFragment<PaymentAccountsViewModel>() {

    private val viewModel: PaymentAccountsViewModel by activityViewModels()

    /**
     * Lives as long as the fragment, across views; initializeView attaches it again to each new
     * list.
     */
    private val paymentAccountsAdapter = PaymentAccountsAdapter()

    private var _binding: FragmentPaymentAccountsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        viewModel.getAccounts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initializeView() {
        with(binding) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)
            (list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The adapter passes the tapped row's account; the view model deletes it and reloads.
            paymentAccountsAdapter.onDelete = { viewModel.deleteAccount(it) }
            list.adapter = paymentAccountsAdapter

            refresh.setOnRefreshListener {
                // The swipe spinner stops at once; the view model's loader shows progress instead.
                refresh.isRefreshing = false
                viewModel.getAccounts()
            }

            addAccount.setOnClickListener {
                navigateTo(PaymentAccountsFragmentDirections.actionPaymentAccountsFragmentToPaymentAccountsAddFragment())
            }
        }
    }

    private fun initializeObservers() {
        viewModel.items.observe(viewLifecycleOwner) {
            paymentAccountsAdapter.setDataItem(it, ViewAdapterData.Fresh)

            // An empty result, including one left by a failed load, shows the empty layout with
            // its label.
            if (it.isEmpty()) {
                binding.layoutEmpty.visibility = View.VISIBLE
                // The label is looked up by id; without such a TextView, no text is set.
                binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.text =
                    getString(R.string.text_no_payment_account_setup)
            } else {
                binding.layoutEmpty.visibility = View.GONE
            }
        }

        // Listens on the parent manager, where the add screen sets its result, only while the view
        // exists; a false or missing flag leaves the list alone.
        parentFragmentManager.setFragmentResultListener(
            PaymentAccountsAddFragment.RESULT_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(PaymentAccountsAddFragment.BUNDLE_KEY)) {
                viewModel.getAccounts()
            }
        }
    }
}
