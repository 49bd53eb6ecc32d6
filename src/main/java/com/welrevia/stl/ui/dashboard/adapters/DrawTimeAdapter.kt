/*
 * Shows a list of draw times. Every row gets a DrawTimeViewHolder, and on binding it is given that
 * row's data from the base class's views list.
 */
package com.welrevia.stl.ui.dashboard.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.dashboard.viewholders.DrawTimeViewHolder

class DrawTimeAdapter : BaseRecyclerViewAdapter() {
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        (holder as? DrawTimeViewHolder)?.apply {
            // When data is null, bindData is skipped, so a recycled holder keeps its previous
            // content.
            val data = views[position].data
            if (data != null) bindData(data)
        }
    }

    /**
     * viewType is ignored, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DrawTimeViewHolder.Builder()
            .parent(parent)
            .build()
}
