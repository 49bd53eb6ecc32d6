/*
 * Creates and binds the rows of the transaction list. DETAIL rows get a
 * TransactionDetailsViewHolder, which is bound to the row's TransactionModel and forwards item
 * clicks, together with the holder's adapter position, to onClick. Every other view type is
 * created by the base adapter.
 */
package com.welrevia.stl.ui.transactions.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.transactions.models.TransactionModel
import com.welrevia.stl.ui.transactions.viewholders.TransactionDetailsViewHolder
import javax.inject.Inject

class TransactionAdapter @Inject constructor() : BaseRecyclerViewAdapter() {

    /**
     * Set by the screen; while it is null, clicks on transaction rows do nothing.
     */
    var onClick: ((transactionPosition: Int, transactionData: TransactionModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types other than DETAIL, including the loader row, are handled by the base adapter.
        return when (viewType) {
            // DETAIL: transaction row
            ViewHolderModel.DETAIL -> TransactionDetailsViewHolder.Builder()
                .parent(parent).build()
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        when (holder.itemViewType) {
            ViewHolderModel.DETAIL -> {
                // The row is read from views by position rather than from the holderModel
                // argument; a row whose data is not a TransactionModel is left unbound.
                val item = views[position]
                val transactionData = (item.data as? TransactionModel) ?: return
                (holder as? TransactionDetailsViewHolder)?.apply {
                    bindData(transactionData)
                    // Reassigned on every bind, so a recycled holder reports its current
                    // adapterPosition, which is read at click time rather than bind time.
                    onItemClick = {
                        onClick?.invoke(adapterPosition, it)
                    }
                }
            }
        }
    }

}
