package com.welrevia.stl.ui.draw.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.draw.viewholders.Draw2cViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw2dStlViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw2dViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw3dViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw4dViewHolder
import com.welrevia.stl.ui.draw.viewholders.DrawP3ViewHolder
import com.welrevia.stl.ui.draw.viewholders.DrawViewHolder
import javax.inject.Inject

/**
 * Maps view types 7, 8, 9, 11, 12 and 13 to draw row holders. onCreateViewHolder and
 * onBindViewHolder must list the same types, or a row is created but never bound.
 */
class DrawAdapter @Inject constructor() : BaseRecyclerViewAdapter() {

    /**
     * Every callback's id is the row's adapter position at the moment of the event, not a stable
     * item id.
     */
    var betAmountChanged: ((id: Int, data: ViewHolderData) -> Unit)? = null

    var onClickTime: ((id: Int, data: ViewHolderData) -> Unit)? = null

    var dialogMessage: ((id: Int, message: String) -> Unit)? = null

    var onClickDelete: ((id: Int) -> Unit)? = null

    var updateModel: ((id: Int, data: ViewHolderData) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            7 -> {
                Draw2dViewHolder.Builder().parent(parent).build()
            }
            8 -> {
                Draw3dViewHolder.Builder().parent(parent).build()
            }

            9 -> {
                Draw4dViewHolder.Builder().parent(parent).build()
            }

            11 -> {
                Draw2dStlViewHolder.Builder().parent(parent).build()
            }

            12 -> {
                Draw2cViewHolder.Builder().parent(parent).build()
            }
            13 -> {
                DrawP3ViewHolder.Builder().parent(parent).build()
            }

            else -> {
                // Any other view type is left to the base adapter, and onBindViewHolder then does
                // nothing for it.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, holderModel: ViewHolderModel, position: Int) {
        (holder as? DrawViewHolder)?.updateModel = { data -> updateModel?.invoke(holder.adapterPosition, data) }
        when (holder.itemViewType) {

            7 -> {
                // A holder of the wrong class for its view type fails this cast and is silently
                // left unbound.
                val holder = holder as? Draw2dViewHolder
                // Listeners are replaced on every bind because holders are recycled across rows.
                // They read adapterPosition when fired, not the bound position, so they report
                // where the row is now after earlier rows are inserted or removed. This can be
                // RecyclerView.NO_POSITION (-1) if the row was just removed.
                holder?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    holder.dialogMessage = { message ->
                        dialogMessage?.invoke(holder.adapterPosition, message)
                    }

                    // If the item or its data is null, bindData is skipped and the recycled holder
                    // keeps its previous content.
                    views.get(position)?.data?.let {
                        holder.bindData(it)
                    }

                }
            }

            8 -> {
                // Types 8, 9 and 13 never wire setDialogMessage, so dialogMessage fires only for
                // types 7, 11 and 12.
                val holder = holder as? Draw3dViewHolder
                holder?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    views.get(position)?.data?.let {
                        holder.bindData(it)
                    }
                }
            }

            9 -> {
                val holder = holder as? Draw4dViewHolder
                holder?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    views.get(position)?.data?.let {
                        holder.bindData(it)
                    }
                }
            }

            11 -> {
                val holder = holder as? Draw2dStlViewHolder
                holder?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    holder.dialogMessage = { message ->
                        dialogMessage?.invoke(holder.adapterPosition, message)
                    }

                    views.get(position)?.data?.let {
                        holder.bindData(it)
                    }

                }
            }

            12 -> {
                val holder = holder as? Draw2cViewHolder
                holder?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    holder.dialogMessage = { message ->
                        dialogMessage?.invoke(holder.adapterPosition, message)
                    }

                    views.get(position)?.data?.let {
                        holder.bindData(it)
                    }
                }
            }

            13 -> {
                val holder = holder as? DrawP3ViewHolder
                holder?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    views.get(position)?.data?.let {
                        holder.bindData(it)
                    }

                }
            }

            else -> {

            }
        }
    }


    /**
     * Replaces the model only when index is already in range. An out-of-range index is ignored
     * rather than appended. Nothing here notifies the adapter, so the row is not redrawn by this
     * call.
     */
    fun updateContent(index: Int, model: ViewHolderModel) {

        views.getOrNull(index)?.let {

            views.set(index, model)
        }
    }
}
