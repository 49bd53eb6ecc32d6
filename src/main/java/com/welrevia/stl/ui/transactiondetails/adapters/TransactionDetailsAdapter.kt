/*
 * Lists a transaction's combinations: DETAIL rows get their own holder and data, and other view
 * types fall back to the base adapter.
 */
package com.welrevia.stl.ui.transactiondetails.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.viewholders.TransactionDetailsItemViewHolder
import javax.inject.Inject

class TransactionDetailsAdapter @Inject constructor() : BaseRecyclerViewAdapter() {
    // DETAIL: one combination of the transaction
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewHolderModel.DETAIL)
            TransactionDetailsItemViewHolder.Builder().parent(parent).build()
        else super.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // Holders of other types are left unbound here.
        if (holder is TransactionDetailsItemViewHolder) {
            // Reads the row from the base adapter's views at this position; data that is not a
            // TransactionDetailsModel binds as null.
            holder.bindData(views[position].data as? TransactionDetailsModel)
        }
    }
}
