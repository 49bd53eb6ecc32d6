/*
 * Shows one draw result row: date, time, draw icon and a horizontal strip of winning numbers. The
 * initializer sets up the nested RecyclerView and its own WinningCombinationAdapter once per
 * holder. bindData then only fills the views and replaces the adapter's items. Taps on any number
 * cell become a click on the result view, so the numbers respond the same way that view does.
 */
package com.welrevia.stl.ui.results.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.databinding.LayoutWinningResultsBinding
import com.welrevia.stl.ui.results.adapters.WinningCombinationAdapter
import com.welrevia.stl.ui.results.models.ResultNumberModel
import com.welrevia.stl.ui.results.models.ResultsModel

class WinningResultsViewHolder(private val binding: LayoutWinningResultsBinding) :
        BaseViewHolder(binding.root) {
    /**
     * There is one inner adapter per holder, and it is reused each time a recycled row is bound
     * again.
     */
    private val winningCombinationAdapter = WinningCombinationAdapter()

    init {
        binding.winningCombination.apply {
            layoutManager = object : LinearLayoutManager(binding.root.context) {
                override fun canScrollHorizontally() = true
                // The strip scrolls only sideways and never takes vertical scrolling.
                override fun canScrollVertically() = false
            }.apply {
                orientation = RecyclerView.HORIZONTAL
                reverseLayout = false
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The adapter is set after the layout manager and animator are configured.
            adapter = winningCombinationAdapter
        }

        // performClick runs whatever listener the result view has, or does nothing if it has none.
        winningCombinationAdapter.onClick = {
            binding.result.performClick()
        }
    }

    fun bindData(data: ViewHolderData) {
        data.let { model ->

            if (model is ResultsModel) {
                // The datetime view shows only the date; resultTime goes to the separate time
                // view.
                binding.datetime.text = model.resultDate
                binding.time.text = model.resultTime
                // A missing type or icon leaves the icon from the previous binding in place.
                model.type?.icon?.let {
                    binding.drawIcon.setImageResource(it)
                }
                // Each comma-separated value becomes a view type TEXT cell, built with isMatch false.
                winningCombinationAdapter.setItems(model.getResults().map {
                    // The inner adapter creates a number holder whatever the view type is.
                    ViewHolderModel(
                        ViewHolderModel.TEXT,
                        ResultNumberModel(it)
                    )
                })
            }
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return WinningResultsViewHolder(LayoutWinningResultsBinding.inflate(layoutInflater(),
                parent,
                false))
        }
    }
}
