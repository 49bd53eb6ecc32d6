/*
 * Shows the account screen: the user's name, bet credits and withdrawable amount, taken from an
 * AccountViewModel that belongs to the activity. An observer fills the texts from
 * availableCredits. The refresh gesture and viewAttached both clear the model's cache before
 * asking for data, which forces a network fetch. Other taps navigate to other screens or log out
 * through MainActivity.
 */
package com.welrevia.stl.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.databinding.FragmentAccountBinding
import com.welrevia.stl.ui.login.LoginViewModel
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AccountFragment : Hilt_AccountFragment<AccountViewModel>() {

    private var _binding: FragmentAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the model and its cache outlive this fragment's views.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logout does nothing if the host activity is not a MainActivity.
        binding.logout.setOnClickListener {
            (requireActivity() as? MainActivity)?.logoutUser()
        }

        binding.credits.setOnClickListener {
            val direction =
                AccountFragmentDirections.actionNavigationAccountToNavigationTransaction()
            navigateTo(direction)
        }

        binding.refresh.setOnRefreshListener {
            // The swipe spinner is dismissed at once; progress is left to the loader that the
            // model's fetch shows.
            binding.refresh.isRefreshing = false
            // Clearing first empties the cache, so getData cannot reuse the last details and
            // fetches them again.
            viewModel.clearData()
            viewModel.getData()
        }

        binding.paymentAccounts.setOnClickListener {
            val direction =
                AccountFragmentDirections.actionNavigationAccountToPaymentAccountsFragment()
            navigateTo(direction)
        }
        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        viewModel.clearData()
        viewModel.getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // stays alive.
        _binding = null
    }

    private fun initializeObservers() {
        viewModel.availableCredits.observe(viewLifecycleOwner) {
            binding.user.text = getString(R.string.welcome_user, it?.firstName ?: "")
            binding.balance.text =
                if (it != null) getString(
                    R.string.text_bet_credits_s,
                    it.betCredits.toCurrencyFormat()
                )
                else getString(R.string.text_bet_credits_s, 0.toCurrencyFormat())

            // A null details object and a null cashableCredits both fall back to a formatted 0.
            binding.withdrawableAmount.text =
                if (it != null) {
                    val cashableCredits = it.cashableCredits
                    if (cashableCredits != null) getString(
                        R.string.text_withdrawable_amount_s,
                        cashableCredits.toCurrencyFormat()
                    )
                    else getString(R.string.text_withdrawable_amount_s, 0.toCurrencyFormat())
                } else getString(R.string.text_withdrawable_amount_s, 0.toCurrencyFormat())
        }
    }
}
