/*
 * Turns the entries in the base adapter's views list into rows: getItemViewType reports each
 * entry's own type, onCreateViewHolder builds an entry holder for DETAIL and leaves other types to
 * the base adapter, and onBindViewHolder fills DETAIL holders from the entry at the same position.
 */
package com.welrevia.stl.ui.credits_requests_history.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel
import com.welrevia.stl.ui.credits_requests_history.viewholders.CreditsRequestHistoryEntryViewHolder

/**
 * Binds only DETAIL entries; other types, such as the loader row, fall back to the base adapter.
 */
class CreditsRequestsHistoryAdapter : BaseRecyclerViewAdapter() {

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        when (holder.itemViewType) {
            // Credits request history entry
            ViewHolderModel.DETAIL -> {
                // The row is read from views by position; the holderModel argument is not used.
                val viewHolderModel = views[position]
                val data = viewHolderModel.data as? CreditsRequestHistoryModel
                // A DETAIL entry whose data is not a CreditsRequestHistoryModel, or a holder of
                // another class, is left unbound.
                data?.let {
                    if (holder is CreditsRequestHistoryEntryViewHolder) {
                        holder.bindData(data)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderModel.DETAIL -> CreditsRequestHistoryEntryViewHolder.Builder()
                .parent(parent)
                .build()
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This type decides both which holder is created and which branch binds it.
        return views[position].type
    }
}
