package com.welrevia.stl.ui.payment_accounts.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel
import com.welrevia.stl.ui.payment_accounts.viewholders.PaymentAccountViewHolder

class PaymentAccountsAdapter : BaseRecyclerViewAdapter() {
    var onDelete: ((PaymentAccountModel) -> Unit)? = null

    /**
     * Only DETAIL rows are bound here. onDelete is copied on every bind, so changing it later
     * reaches only rows bound after the change.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int,
    ) {
        // DETAIL is the payment account item view type
        if (holder.itemViewType == ViewHolderModel.DETAIL) {
            (views[position].data as? PaymentAccountModel)?.let { data ->
                (holder as? PaymentAccountViewHolder)?.bindData(data)
                (holder as? PaymentAccountViewHolder)?.onDelete = onDelete
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // View type DETAIL must match the check in onBindViewHolder; any other type is built by the
        // base adapter.
        return if (viewType == ViewHolderModel.DETAIL) {
            PaymentAccountViewHolder
                .Builder()
                .parent(parent)
                .build()
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The item's own type picks the holder, so an item with type DETAIL must carry a
     * PaymentAccountModel or it stays unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return views[position].type
    }
}
