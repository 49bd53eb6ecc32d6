/*
 * Shows the results list from the activity-scoped ResultsViewModel in a RecyclerView, with
 * pull-to-refresh, an empty-state layout and paging as the user scrolls. The view is set up first:
 * observers are registered, then the list is configured, then initiate runs. When viewAttached
 * fires, the first page is requested. Each results emission replaces the adapter items and clears
 * isLoading. The list end is then checked, and scrolling runs the same check. The next page number
 * arrives through the nextPage observer and is used once, when the last row becomes fully visible.
 */
package com.welrevia.stl.ui.results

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
import com.welrevia.stl.databinding.FragmentResultsBinding
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.results.adapters.ResultsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ResultsFragment : Hilt_ResultsFragment<ResultsViewModel>() {

    companion object {
        val DEBUG_TAG: String? = this::class.qualifiedName
    }

    @Inject
    lateinit var resultsAdapter: ResultsAdapter

    /**
     * Shared with the activity, so rows the view model has cached outlive a recreated view.
     */
    private val viewModel: ResultsViewModel by activityViewModels()

    /**
     * Null when no further page is known or the known one was already requested.
     */
    private var listNextPage: Int? = null
    /**
     * Counts the trailing loader row when one is present; e.g. 10 rows plus a footer gives 11, so
     * paging starts once position 10 is fully visible.
     */
    private var listSize = 0
    /**
     * True from a page request until the next results emission.
     */
    private var isLoading = false

    private var _binding: FragmentResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeObservers()
        initializeView()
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
        resultsAdapter.setDataItem(listOf(), ViewAdapterData.Fresh)
        // getData returns cached rows without fetching while the view model still holds any.
        viewModel.getData(1)
    }

    private fun initializeObservers() {
        with(viewModel) {
            results.observe(viewLifecycleOwner) {
                binding.refresh.isRefreshing = false
                resultsAdapter.setItems(it)
                listSize = it.size
                isLoading = false
                if (it.isEmpty()) {
                    with(binding) {
                        refresh.visibility = View.GONE
                        layoutEmpty.visibility = View.VISIBLE
                        layoutEmpty.findViewById<TextView?>(R.id.empty_label)?.text =
                            getString(R.string.no_results_available)
                    }
                } else {
                    with(binding) {
                        refresh.visibility = View.VISIBLE
                        layoutEmpty.visibility = View.GONE
                    }
                }
                // Checks at once, because a list short enough to fit on screen produces no scroll
                // events.
                loadMore()
            }
            nextPage.observe(viewLifecycleOwner, EventObserver {
                listNextPage = it
            })
        }
    }

    private fun initializeView() {
        with(binding) {
            with(resultsList) {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                adapter = resultsAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        loadMore()
                    }
                })

                refresh.setOnRefreshListener {
                    // Stops the swipe spinner at once, since showResults shows the activity loader
                    // instead.
                    refresh.isRefreshing = false
                    // Clearing first makes getData fetch page 1 rather than serve cached rows.
                    viewModel.clearData()
                    showResults()
                }
            }
        }
    }

    private fun loadMore() {
        val layoutManager = (binding.resultsList.layoutManager as LinearLayoutManager)
        if (!isLoading) {
            if (layoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1) {
                listNextPage?.let {
                    // With true, the view model drops its trailing loader row before appending the
                    // new page.
                    viewModel.getResults(it, true)
                    // Cleared so a second scroll callback can't request the same page again.
                    listNextPage = null
                }
                // Set even when no next page is known, so later checks wait for the next emission.
                isLoading = true
            }
        }
    }
}
