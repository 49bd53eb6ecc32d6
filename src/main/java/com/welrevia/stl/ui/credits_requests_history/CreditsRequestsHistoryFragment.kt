/*
 * Shows a paged list of credit requests backed by an activity-scoped view model. When viewAttached
 * runs, showResults resets the adapter and requests page 1. Each items emission replaces the
 * adapter contents and switches between the list and the empty label, while nextPage supplies the
 * page to fetch next. Scrolling calls loadMore, which uses isLoading, listSize and listNextPage to
 * request each further page at most once. Pull-to-refresh clears the view model and repeats the
 * first-page load.
 */
package com.welrevia.stl.ui.credits_requests_history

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
import com.welrevia.stl.databinding.FragmentTransactionsBinding
import com.welrevia.stl.ui.credits_requests_history.adapters.CreditsRequestsHistoryAdapter
import com.welrevia.stl.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the user's credit requests with paging on scroll. Shares the transactions layout: a list
 * under a pull-to-refresh and an empty label.
 */
@AndroidEntryPoint(BaseFragment::class)
class CreditsRequestsHistoryFragment : Hilt_CreditsRequestsHistoryFragment<CreditsRequestsHistoryViewModel>() {

    /**
     * activityViewModels scopes the view model to the activity, so its items and page state
     * outlive this fragment's view.
     */
    private val viewModel: CreditsRequestsHistoryViewModel by activityViewModels()

    private val creditsRequestsHistoryAdapter = CreditsRequestsHistoryAdapter()

    /**
     * null means either that no further page is known or that the known page has already been
     * requested.
     */
    private var listNextPage: Int? = null
    private var isLoading = false
    private var listSize = 0

    private var _binding: FragmentTransactionsBinding? = null
    /**
     * binding is valid only between onCreateView and onDestroyView; using it outside that window
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        showResults()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showResults() {
        (requireActivity() as? MainActivity)?.showLoader()
        creditsRequestsHistoryAdapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
        viewModel.getData(1)
    }

    private fun initializeView() {
        with(binding) {
            with(list) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                adapter = creditsRequestsHistoryAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        loadMore()
                    }
                })
            }

            refresh.setOnRefreshListener {
                // The pull spinner stops at once. Progress is shown instead through the activity
                // loader that showResults starts.
                refresh.isRefreshing = false
                viewModel.clearData()
                showResults()
            }
        }
    }

    private fun initializeObservers() {
        viewModel.items.observe(viewLifecycleOwner) {
            creditsRequestsHistoryAdapter.setItems(it)
            listSize = it.size
            // Any emission ends the pending load, so loadMore can request again once nextPage has
            // delivered a new page.
            isLoading = false

            if (it.isEmpty()) {
                binding.list.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.text =
                    getString(R.string.no_credit_requests_available)
            } else {
                binding.list.visibility = View.VISIBLE
                binding.layoutEmpty.visibility = View.GONE
            }
        }

        viewModel.nextPage.observe(viewLifecycleOwner, EventObserver {
            listNextPage = it
        })
    }

    private fun loadMore() {
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        // A page is requested only when the last row is completely visible. For example, with 20
        // items, position 19 must be fully on screen.
        if (!isLoading && layoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1) {
            listNextPage?.let {
                viewModel.getItems(it, true)
                // The page is cleared right after the request, so repeated scroll events at the
                // same position cannot fetch the same page twice.
                listNextPage = null
            }
            // isLoading is set even when listNextPage is null. Scrolling at the end of the list
            // then does nothing until items emits again.
            isLoading = true
        }
    }
}
