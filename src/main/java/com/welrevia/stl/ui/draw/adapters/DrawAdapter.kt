/*
 * Turns bet-game rows into draw row holders and passes each holder's user events back to the
 * owning screen through this adapter's callback fields, tagged with the row's current adapter
 * position. onCreateViewHolder picks a holder class from the view type, and onBindViewHolder
 * replaces that holder's listeners and fills it from views[position].data. The five callback
 * fields are shared by all rows and read only when an event fires, so an owner can set them at any
 * time; any field left null makes its event a no-op. updateContent swaps a row's model in views by
 * index.
 */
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
 * Maps the BET_GAME view types to draw row holders. onCreateViewHolder and
 * onBindViewHolder must list the same types, or a row is created but never bound.
 */
class DrawAdapter @Inject constructor() : BaseRecyclerViewAdapter() {

    /**
     * Gets the row position and the holder's data when any of the six draw row types reports a bet
     * amount change.
     */
    var betAmountChanged: ((id: Int, data: ViewHolderData) -> Unit)? = null

    /**
     * Gets the row position and the holder's data when the time control of any draw row is
     * clicked.
     */
    var onClickTime: ((id: Int, data: ViewHolderData) -> Unit)? = null

    /**
     * Gets the row position and the message text the holder passes out.
     */
    var dialogMessage: ((id: Int, message: String) -> Unit)? = null

    /**
     * Gets only the row position, with no data, when a row's delete control is clicked.
     */
    var onClickDelete: ((id: Int) -> Unit)? = null

    /**
     * Wired in onBindViewHolder before the view-type switch, so it reaches every DrawViewHolder,
     * including one whose view type falls to the empty else branch.
     */
    var updateModel: ((id: Int, data: ViewHolderData) -> Unit)? = null


    /**
     * Each BET_GAME constant gets its own holder class, built with parent through that class's
     * Builder. For example, viewType BET_GAME_3D yields a Draw3dViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            ViewHolderModel.BET_GAME_2D -> {
                Draw2dViewHolder.Builder().parent(parent).build()
            }
            ViewHolderModel.BET_GAME_3D -> {
                Draw3dViewHolder.Builder().parent(parent).build()
            }

            ViewHolderModel.BET_GAME_4D -> {
                Draw4dViewHolder.Builder().parent(parent).build()
            }

            ViewHolderModel.BET_GAME_2D_STL -> {
                Draw2dStlViewHolder.Builder().parent(parent).build()
            }

            ViewHolderModel.BET_GAME_2C -> {
                Draw2cViewHolder.Builder().parent(parent).build()
            }
            ViewHolderModel.BET_GAME_P3 -> {
                DrawP3ViewHolder.Builder().parent(parent).build()
            }

            else -> {
                // Rows handled by the base adapter reach the empty else branch in
                // onBindViewHolder, so this class gives them no listeners or data.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Row data comes from views[position], not from holderModel, so position must index views. The
     * updateModel wiring below also reads adapterPosition when it fires.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, holderModel: ViewHolderModel, position: Int) {
        (holder as? DrawViewHolder)?.updateModel = { data -> updateModel?.invoke(holder.adapterPosition, data) }
        // Switches on holder.itemViewType, the type the holder was created for, so each branch
        // expects the class onCreateViewHolder built for that type.
        when (holder.itemViewType) {

            ViewHolderModel.BET_GAME_2D -> {
                // A holder of the wrong class for its view type fails this cast and is silently
                // left unbound.
                // Listeners are replaced on every bind because holders are recycled across rows.
                // They read adapterPosition when fired, not the bound position, so they report
                // where the row is now after earlier rows are inserted or removed. This can be
                // RecyclerView.NO_POSITION (-1) if the row was just removed.
                (holder as? Draw2dViewHolder)?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    // Passes back the data the holder supplies, not views[position].data, so the
                    // value reflects what the holder holds when the click happens.
                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    holder.dialogMessage = { message ->
                        dialogMessage?.invoke(holder.adapterPosition, message)
                    }

                    // If the data is null, bindData is skipped and the recycled holder
                    // keeps its previous content.
                    views[position].data?.let {
                        // The listeners are set before bindData runs, so any callback fired during
                        // binding already reaches the new closures for this row.
                        holder.bindData(it)
                    }

                }
            }

            // Same wiring as the 2D branch, except that no dialogMessage closure is set.
            ViewHolderModel.BET_GAME_3D -> {
                // The 3D, 4D and P3 rows never wire setDialogMessage, so dialogMessage fires only for
                // the 2D, 2D STL and 2C rows.
                (holder as? Draw3dViewHolder)?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    // Time click listener for the 3D row. Like the others, it resolves the
                    // position only when the click happens.
                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    views[position].data?.let {
                        holder.bindData(it)
                    }
                }
            }

            // The 4D branch repeats the 3D wiring: bet amount, time and delete listeners, then the
            // bind.
            ViewHolderModel.BET_GAME_4D -> {
                (holder as? Draw4dViewHolder)?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    views[position].data?.let {
                        holder.bindData(it)
                    }
                }
            }

            // The 2D STL branch mirrors the 2D branch, including the dialogMessage closure.
            ViewHolderModel.BET_GAME_2D_STL -> {
                (holder as? Draw2dStlViewHolder)?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    // Forwards the holder's message text together with the row's current position.
                    holder.dialogMessage = { message ->
                        dialogMessage?.invoke(holder.adapterPosition, message)
                    }

                    views[position].data?.let {
                        holder.bindData(it)
                    }

                }
            }

            // The 2C branch also mirrors the 2D wiring, with all four listeners.
            ViewHolderModel.BET_GAME_2C -> {
                (holder as? Draw2cViewHolder)?.let { holder ->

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

                    views[position].data?.let {
                        holder.bindData(it)
                    }
                }
            }

            // The P3 branch follows the 3D pattern, with no dialogMessage closure.
            ViewHolderModel.BET_GAME_P3 -> {
                (holder as? DrawP3ViewHolder)?.let { holder ->

                    holder.betAmountChanged = { data ->
                        betAmountChanged?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickTime = { data ->
                        onClickTime?.invoke(holder.adapterPosition, data)
                    }

                    holder.onClickDelete = {
                        onClickDelete?.invoke(holder.adapterPosition)
                    }

                    views[position].data?.let {
                        holder.bindData(it)
                    }

                }
            }

            else -> {

            }
        }
    }


    /**
     * getOrNull turns an index below 0 or at or past views.size into a no-op instead of an
     * exception. With 3 rows, index 3 is ignored and index 1 replaces the second model. This
     * method does not notify the adapter, so a visible row may keep its old content until it is
     * bound again.
     */
    fun updateContent(index: Int, model: ViewHolderModel) {

        views.getOrNull(index)?.let {

            // Replaces the whole model at index rather than merging it into the existing one.
            views[index] = model
        }
    }
}
