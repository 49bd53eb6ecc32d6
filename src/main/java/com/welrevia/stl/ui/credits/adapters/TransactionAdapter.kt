/*
 * Renders a credits screen as a list with one header row and a series of transaction entry rows.
 * getItemViewType reports each row's stored type, and onCreateViewHolder builds the matching
 * holder through its Builder. onBindViewHolder then reads that row's data from views. The three
 * click callbacks are kept on the adapter and handed to the header holder each time it is bound.
 */
package com.welrevia.stl.ui.credits.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.ui.credits.models.CreditsHeaderModel
import com.welrevia.stl.ui.credits.viewholders.CreditsEntryViewHolder
import com.welrevia.stl.ui.credits.viewholders.CreditsHeaderViewHolder
import javax.inject.Inject

class TransactionAdapter @Inject constructor(): BaseRecyclerViewAdapter() {

    /**
     * Changing these after the header is bound only reaches the header when it is bound again.
     */
    var onClickCashIn: (() -> Unit)? = null
    var onClickCashOut: (() -> Unit)? = null
    var onClickHistory: (() -> Unit)? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int,
    ) {
        // The branch follows the holder's view type, but the data comes from views[position], not
        // holderModel. If either the data cast or the holder cast fails, the row is skipped with
        // no error and keeps whatever it showed before.
        when (holder.itemViewType) {
            // Credits header
            ViewHolderModel.HEADER -> {
                val data = views[position].data as? CreditsHeaderModel
                data?.let {
                    (holder as? CreditsHeaderViewHolder)?.apply {
                        // The header's listeners read these fields when a tap happens, so a tap
                        // runs the callback copied at the latest bind.
                        this.onClickCashIn = this@TransactionAdapter.onClickCashIn
                        this.onClickCashOut = this@TransactionAdapter.onClickCashOut
                        this.onClickHistory = this@TransactionAdapter.onClickHistory
                        bindData(it)
                    }
                }
            }
            // Credits entry
            ViewHolderModel.DETAIL -> {
                val data = views[position].data as? CreditsDetailModel
                data?.let {
                    (holder as? CreditsEntryViewHolder)?.bindData(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Types other than HEADER and DETAIL are created by the base adapter.
        return when (viewType) {
            ViewHolderModel.HEADER -> {
                CreditsHeaderViewHolder.Builder().parent(parent).build()
            }
            ViewHolderModel.DETAIL -> {
                CreditsEntryViewHolder.Builder().parent(parent).build()
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Values returned here must match the HEADER and DETAIL branches in onCreateViewHolder and
     * onBindViewHolder. Any other type is created by the base adapter and gets no binding in this
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return views[position].type
    }
}
