/*
 * Creates and binds the rows of the dashboard list. Header rows and draw-type rows each get their
 * own holder, and any other view type falls back to the base adapter. When a draw-type row is
 * bound, its data is taken from the base class's views list, and the holder gets the adapter's
 * click callback just before bindData.
 */
package com.welrevia.stl.ui.dashboard.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import com.welrevia.stl.ui.dashboard.viewholders.DashboardHeaderViewHolder
import com.welrevia.stl.ui.dashboard.viewholders.DrawTypeViewHolder
import javax.inject.Inject

/**
 * HEADER rows are built but never bound below, so the header gets no data from this adapter.
 */
class DashboardAdapter @Inject constructor() : BaseRecyclerViewAdapter() {
    /**
     * The callback is copied into each holder when it is bound, so changing it later only reaches
     * rows bound after the change.
     */
    var onDrawTypeClick: ((ViewHolderData?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        ViewHolderModel.HEADER -> DashboardHeaderViewHolder.Builder()
            .parent(parent)
            .build()

        ViewHolderModel.DRAW_TYPE -> DrawTypeViewHolder.Builder()
            .parent(parent)
            .build()

        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        when (holder.itemViewType) {
            ViewHolderModel.DRAW_TYPE -> {
                // The data is read from views by position rather than from holderModel. A row
                // whose data is not a DrawTypeModel is skipped and left unbound.
                val data = views[position].data as? DrawTypeModel
                if (data != null)
                    (holder as? DrawTypeViewHolder)?.apply {
                        // This is reassigned on every bind, so a recycled holder always carries
                        // the callback that is current at bind time.
                        onItemClick = onDrawTypeClick
                        bindData(data)
                    }
            }
        }
    }
}
