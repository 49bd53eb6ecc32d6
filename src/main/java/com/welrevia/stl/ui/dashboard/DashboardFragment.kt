/*
 * Shows the dashboard list and opens a draw screen for a chosen draw type. viewAttached and
 * pull-to-refresh call getData on an activity-scoped DashboardViewModel. The results observer
 * hands each list to the injected DashboardAdapter and toggles the empty layout. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.welrevia.stl.ui.dashboard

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
import com.welrevia.stl.databinding.FragmentDashboardBinding
import com.welrevia.stl.ui.dashboard.adapters.DashboardAdapter
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class DashboardFragment : Hilt_DashboardFragment<DashboardViewModel>() {

    private var _binding: FragmentDashboardBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dashboardAdapter: DashboardAdapter

    /**
     * Scoped to the activity, so the same instance and its data outlive this fragment's view
     * recreations.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list, adapter and refresh listener are set up before observers are registered and
        // before initiate runs.
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        viewModel.getData()
    }

    private fun initializeView() {
        with(binding.list) {
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            with(dashboardAdapter) {
                // Only DrawTypeModel items navigate; clicks on any other item type do nothing.
                onDrawTypeClick = {
                    if (it is DrawTypeModel) {
                        navigateToDrawScreen(it)
                    }
                }
            }

            adapter = dashboardAdapter
        }

        with(binding.refresh) {
            setOnRefreshListener {
                // The spinner is hidden at once instead of waiting for results; the observer hides
                // it again when data arrives.
                binding.refresh.isRefreshing = false
                viewModel.clearCache()
                viewModel.getData()
            }
        }
    }

    private fun initializeObservers() {
        viewModel.results.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = false

            dashboardAdapter.setItems(it)

            // A list of one item counts as empty: with size 1 the item still goes to the adapter,
            // but the empty layout is also made visible.
            if (it.size <= 1) {
                binding.layoutEmpty.visibility = View.VISIBLE

                // The safe call leaves the text unset if the empty layout has no empty_label view.
                binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.text =
                    getString(R.string.no_games_available)
            } else {
                binding.layoutEmpty.visibility = View.GONE
            }
        }
    }

    private fun navigateToDrawScreen(model: DrawTypeModel) {
        navigateTo(DashboardFragmentDirections.actionNavigationDashboardToNavigationDraw(model))
    }
}
