/*
 * Lists draw results. Rows whose view type is RESULT get a WinningResultsViewHolder, and any other
 * type falls back to the base adapter's holder creation. Binding happens only when the row's data
 * is a ResultsModel and the holder is a WinningResultsViewHolder.
 */
package com.welrevia.stl.ui.results.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.results.models.ResultsModel
import com.welrevia.stl.ui.results.viewholders.WinningResultsViewHolder
import javax.inject.Inject

class ResultsAdapter @Inject constructor() : BaseRecyclerViewAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewHolderModel.RESULT)
            WinningResultsViewHolder.Builder().parent(parent).build()
        else super.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // The data is read from the base class's views list at this position, not from
        // holderModel; every other data and holder pairing is left unbound.
        val data = views[position].data
        if (data is ResultsModel && holder is WinningResultsViewHolder) {
            holder.bindData(data)
        }
    }
}
