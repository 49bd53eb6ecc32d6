/*
 * Shows a paged list of bet transactions from an activity-scoped TransactionViewModel through an
 * injected adapter, and opens a detail screen when a row is tapped. Attaching the view and
 * pull-to-refresh both empty the adapter and request page 1. The items observer replaces the
 * adapter contents and clears isLoading. The nextPage observer stores the page that loadMore
 * requests once the last row is fully visible. Tapping a row folds the response's records and
 * their credits into TransactionOverviewModel for navigation.
 */
package com.welrevia.stl.ui.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.databinding.FragmentTransactionsBinding
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class TransactionFragment : Hilt_TransactionFragment<TransactionViewModel>() {

    /**
     * Scoped to the activity, so the loaded list and paging state outlive this fragment's view.
     */
    private val viewModel: TransactionViewModel by activityViewModels()

    @Inject
    lateinit var activeBetsAdapter: TransactionAdapter

    /**
     * Null means there is no page to request; the value comes from nextPage events and is cleared
     * once used, so one page is not requested twice.
     */
    private var listNextPage: Int? = null
    /**
     * Set when the bottom is reached and cleared only when a new items list arrives, which blocks
     * repeat requests during one scroll.
     */
    private var isLoading = false
    /**
     * Size of the last emitted list, used to tell when the last row is on screen.
     */
    private var listSize = 0

    private var _binding: FragmentTransactionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObserver()
        initiate(viewModel)
    }

    override fun viewAttached() {
        showResults()
    }

    private fun showResults() {
        requireActivity().let {
            if (it is MainActivity) {
                it.showLoader()
            }
        }
        // The adapter is emptied with the Fresh marker before page 1 is requested, so old rows do
        // not stay on screen while the reload runs.
        activeBetsAdapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
        viewModel.getData(1)
    }

    private fun initializeView() {
        binding.apply {
            this.list.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // Only rows with a non-null result open the detail screen; taps on other rows do
                // nothing.
                activeBetsAdapter.onClick = { _, model ->
                    model.result?.let { transaction ->
                        navigateToTransactionDetails(transaction)
                    }
                }

                adapter = activeBetsAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // onScrolled fires on every scroll step, so loadMore relies on its own
                        // guards to avoid duplicate requests.
                        loadMore()
                    }
                })
            }

            refresh.setOnRefreshListener {
                // The swipe spinner is stopped at once; showResults shows the activity loader
                // instead.
                refresh.isRefreshing = false
                viewModel.clearData()
                showResults()
            }
        }
    }

    private fun initializeObserver() {
        viewModel.items.run {
            observe(viewLifecycleOwner) {
                activeBetsAdapter.setItems(it)
                listSize = it.size
                // Clearing the flag here lets the next time the list reaches the bottom request
                // another page.
                isLoading = false

                if (it.isEmpty()) {
                    binding.list.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                    binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.let {
                        it.text = getString(R.string.no_transactions_available)
                    }
                } else {
                    binding.list.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }
            }
        }

        viewModel.nextPage.observe(viewLifecycleOwner, EventObserver {
            listNextPage = it
        })
    }

    private fun navigateToTransactionDetails(result: BetGameTransactionResponse) {
        val betCombinations = arrayListOf<TransactionDetailsModel>()
        // For each record, the credits are scanned by operation, and a later credit with the same
        // operation replaces an earlier one. For example, credits bet 10 and win 50 give bet 10.0,
        // win 50.0 and commission 0.0. Unknown operations and null amounts count as 0.0, and null
        // records give an empty list.
        result.records?.map {
            var bet = 0.0
            var win = 0.0
            var commission = 0.0

            it.credits?.map { credit ->
                credit.operation?.let { operation ->
                    when (operation) {
                        "bet" -> bet = credit.amount ?: 0.0
                        "win" -> win = credit.amount ?: 0.0
                        "commission" -> commission = credit.amount ?: 0.0
                    }
                }
            }

            // Missing values fall back to type "T", amount 0.0 and ratios 0, and a missing
            // transaction type becomes "".
            betCombinations.add(
                TransactionDetailsModel(
                    result.type ?: "",
                    it.combination,
                    it.combinations,
                    it.type ?: "T",
                    it.amount ?: 0.0,
                    result.ratioBet ?: 0,
                    result.ratioWin ?: 0,
                    bet,
                    win,
                    commission,
                    isBetWinner = it.isWinner,
                    isCredited = it.isCredited,
                    possibleWinning = it.possibleWinnings,
                    possibleCommission = it.possibleCommission
                )
            )
        }

        // A missing schedule is passed as an empty name.
        val navDirection = TransactionFragmentDirections.actionNavigationTransactionToTransactionDetailsFragment(
            TransactionOverviewModel(
                code = result.code,
                type = result.type,
                createdAt = result.createdAt,
                schedule = result.schedule?.name ?: "",
                records = betCombinations
            )
        )

        navigateTo(navDirection)
    }

    private fun loadMore() {
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        // With listSize 20, the request fires when index 19 is fully visible; with an empty list,
        // listSize - 1 is -1, which matches the position returned when no row is visible.
        if (!isLoading &&
            layoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1) {

            listNextPage?.let {
                viewModel.getActiveBets(it, true)
                listNextPage = null
            }

            // isLoading is set even when listNextPage is null, so once the pages run out, later
            // scrolls do nothing until a new items list clears the flag.
            isLoading = true
        }
    }

}
