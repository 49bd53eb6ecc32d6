/*
 * Adapts a mutable list of ViewHolderModel entries to a RecyclerView: each entry's type picks the
 * holder, and binding is handed to the subclass with the entry. The list is swapped either through
 * setDataItem, with a notification chosen by the caller, or through setItems, with updates
 * computed by DiffUtil.
 */
package com.welrevia.stl.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.viewholders.LoaderViewHolder

abstract class BaseRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var views : MutableList<ViewHolderModel> = arrayListOf()

    /**
     * Holders that are not BaseViewHolder are skipped without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = views[position]
        (holder as? BaseViewHolder)?.let {
            onBindViewHolder(it,model,position)
        }
    }

    override fun getItemCount() = views.size

    /**
     * Only LOADER is built here; any other type throws unless an override handles it first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            ViewHolderModel.LOADER -> {
                return LoaderViewHolder.Builder().parent(parent).build()
            }
            else -> throw Exception("Invalid view type.")
        }
    }

    override fun getItemViewType(position: Int) = views[position].type

    abstract fun onBindViewHolder(holder: BaseViewHolder, holderModel: ViewHolderModel, position: Int)

    /**
     * Replaces the whole list, then sends only the notification named by adapterData; with null,
     * nothing is notified.
     */
    fun setDataItem(list: List<ViewHolderModel>, adapterData:ViewAdapterData? = null){
        views.clear()
        views.addAll(list)
        adapterData?.let {
            when(it) {
                is ViewAdapterData.Changed -> {
                    notifyItemChanged(it.index)
                }
                is ViewAdapterData.ChangedList -> {
                    it.index.forEach {
                        notifyItemChanged(it)
                    }
                }
                ViewAdapterData.Fresh -> {
                    notifyDataSetChanged()
                }
                ViewAdapterData.New -> {
                    // New reports just the last position, so it fits only when exactly one entry
                    // was appended at the end.
                    notifyItemInserted(views.size-1)
                }
                is ViewAdapterData.Deleted -> {
                    notifyItemRemoved(it.index)
                }
            }
        }
    }

    fun setItems(list:List<ViewHolderModel>){
        // The diff must be computed before views is cleared, because the callback holds this same
        // list object as oldViews.
        val diffUtilCallback = ListDiffCallback(views, list)
        val diffUtilResult = DiffUtil.calculateDiff(diffUtilCallback)
        views.clear()
        views.addAll(list)
        diffUtilResult.dispatchUpdatesTo(this)
    }

    private class ListDiffCallback(
        private val oldViews: List<ViewHolderModel>,
        private val newViews: List<ViewHolderModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldViews.size
        }
        override fun getNewListSize(): Int {
            return newViews.size
        }
        /**
         * Items match only when both type and data are equal, so an entry whose data changed is
         * dispatched as a removal plus an insertion rather than a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newViews[newItemPosition].type == oldViews[oldItemPosition].type && newViews[newItemPosition].data == oldViews[oldItemPosition].data
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newViews[newItemPosition].data == oldViews[oldItemPosition].data
        }
    }
}
