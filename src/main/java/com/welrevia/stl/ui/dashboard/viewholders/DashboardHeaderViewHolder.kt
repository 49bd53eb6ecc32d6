/*
 * The nested Builder inflates the header layout and wraps it in this holder.
 */
package com.welrevia.stl.ui.dashboard.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutDashboardHeaderBinding

/**
 * The dashboard's header row. It has no data to bind.
 */
class DashboardHeaderViewHolder(binding: LayoutDashboardHeaderBinding) : BaseViewHolder(binding.root) {
    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // The parent only supplies layout params; the list attaches the row itself.
            val binding =
                LayoutDashboardHeaderBinding.inflate(layoutInflater(), parent, false)
            return DashboardHeaderViewHolder(binding)
        }
    }
}
