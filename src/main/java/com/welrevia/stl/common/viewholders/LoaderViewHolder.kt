/*
 * A paging footer row; the builder inflates it against the parent for layout params but leaves
 * attaching it to the RecyclerView.
 */
package com.welrevia.stl.common.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutLoaderBinding

/**
 * The row shown at the end of a list while the next page loads. It binds no data.
 */
class LoaderViewHolder(binding: LayoutLoaderBinding) : BaseViewHolder(binding.root) {
    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return LoaderViewHolder(LayoutLoaderBinding.inflate(layoutInflater(), parent, false))
        }
    }
}
