/*
 * Shows one row of winning numbers. Every view type gets a WinningNumberViewHolder, and each bound
 * holder receives its cell's data and the current onClick callback.
 */
package com.welrevia.stl.ui.results.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.results.viewholders.WinningNumberViewHolder

class WinningCombinationAdapter() : BaseRecyclerViewAdapter() {

    /**
     * The holder captures this value when it is bound, so a change made later reaches only holders
     * bound after the change.
     */
    var onClick: (() -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            WinningNumberViewHolder.Builder().parent(parent).build()

    override fun onBindViewHolder(
            holder: BaseViewHolder,
            holderModel: ViewHolderModel,
            position: Int
    ) {
        if (holder is WinningNumberViewHolder) {
            views[position].data?.let {
                holder.bindData(it)
            }
            // The callback is attached even when the data is null; a null onClick still sets a
            // listener that does nothing.
            holder.attachOnClick(onClick)
        }
    }
}
