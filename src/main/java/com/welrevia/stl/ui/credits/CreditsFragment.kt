/*
 * Shows a paged list of credit transactions, with cash-in, cash-out and history actions from the
 * adapter leading to request screens. The activity-scoped CreditsViewModel supplies items and the
 * next page number through LiveData. The fragment fills the adapter, toggles an empty state and
 * stores the next page. A scroll listener requests that page when the last row is fully visible,
 * and isLoading plus a cleared listNextPage keep it to one request per page. Pull-to-refresh and a
 * REFRESH_KEY fragment result both clear the data and reload from page 1.
 */
package com.welrevia.stl.ui.credits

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
import com.welrevia.stl.databinding.FragmentCreditsBinding
import com.welrevia.stl.ui.credits.adapters.TransactionAdapter
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation
import com.welrevia.stl.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CreditsFragment : Hilt_CreditsFragment<CreditsViewModel>() {

    private var _binding: FragmentCreditsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var transactionAdapter: TransactionAdapter

    /**
     * Size of the last list delivered by items; loadMore compares the last fully visible position
     * against listSize - 1.
     */
    private var listSize = 0
    private var isLoading = false
    /**
     * Null means there is no page to request; it is cleared once requested so the same page is not
     * fetched twice.
     */
    private var listNextPage: Int? = null

    /**
     * Scoped to the host activity, so its data outlives this fragment's view.
     */
    private val viewModel: CreditsViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreditsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun viewAttached() {
        showResults()
    }

    private fun showResults() {
        (requireActivity() as? MainActivity)?.showLoader()
        // Empties the adapter before reloading so stale rows are not shown, and passes
        // refreshCredits a callback that loads page 1.
        transactionAdapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
        viewModel.refreshCredits { viewModel.getData(1) }
    }

    private fun initializeObservers() {
        viewModel.items.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = false
            transactionAdapter.setDataItem(it, ViewAdapterData.Fresh)
            listSize = it.size

            // Clears the flag set in loadMore, so a later scroll can request another page.
            isLoading = false

            // A list of zero or one item shows the empty label, so a one-row list is treated as
            // having no credits.
            if (it.size <= 1) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.text =
                        getString(R.string.no_credits_available)
            } else binding.layoutEmpty.visibility = View.GONE
        }

        viewModel.nextPage.observe(viewLifecycleOwner, EventObserver { nextPage ->
            listNextPage = nextPage
        })

        // Bound to viewLifecycleOwner so the listener goes away with the view; a true boolean
        // under REFRESH_KEY triggers a reload.
        parentFragmentManager.setFragmentResultListener(
                REFRESH_KEY,
                viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(REFRESH_KEY)) {
                // Reset the stored result so the refresh is not triggered again
                parentFragmentManager.setFragmentResult(REFRESH_KEY, Bundle())
                refresh()
            }
        }
    }

    private fun initializeView() {
        with(binding) {
            list.layoutManager =
                    LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)

            (list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            transactionAdapter.apply {
                onClickCashIn = {
                    navigateTo(CreditsFragmentDirections.actionNavigationCreditsToCreditsRequestFragment(CreditsRequestOperation.CASH_IN))
                }
                onClickCashOut = {
                    navigateTo(CreditsFragmentDirections.actionNavigationCreditsToCreditsRequestFragment(CreditsRequestOperation.CASH_OUT))
                }
                onClickHistory = {
                    navigateTo(CreditsFragmentDirections.actionNavigationCreditsToCreditsRequestsFragment())
                }
            }

            list.adapter = transactionAdapter

            // Each scroll event calls loadMore, and the checks inside it decide whether a request
            // is made.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    loadMore()
                }
            })

            refresh.setOnRefreshListener { refresh() }
        }
    }

    private fun refresh() {
        // Hides the pull spinner right away; showResults shows the activity loader instead.
        binding.refresh.isRefreshing = false
        viewModel.clearData()
        showResults()
    }

    // Requests the next page once the last item is fully visible
    private fun loadMore() {
        val linearLayoutManager = binding.list.layoutManager as LinearLayoutManager
        if (!isLoading) {
            // For example, with 20 items a request fires once position 19 is fully visible.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1) {
                listNextPage?.let {
                    viewModel.getItems(it, true)
                    listNextPage = null
                }
                // Set even when listNextPage is null, so further scrolls do nothing until the next
                // items update resets it.
                isLoading = true
            }
        }
    }

    companion object {
        val DEBUG_TAG: String? = Companion::class.qualifiedName
        /**
         * Serves both as the fragment result request key and as the boolean key inside the result
         * bundle.
         */
        val REFRESH_KEY = "REFRESH_CREDITS"
    }
}
