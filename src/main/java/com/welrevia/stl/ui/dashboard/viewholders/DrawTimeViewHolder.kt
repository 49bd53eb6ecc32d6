/*
 * Shows one draw time as a row with a fixed time icon and a text label; Builder inflates the
 * layout unattached, and bindData fills the label.
 */
package com.welrevia.stl.ui.dashboard.viewholders

import androidx.core.content.ContextCompat
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.databinding.LayoutTimeInfoBinding

class DrawTimeViewHolder(private val binding: LayoutTimeInfoBinding) : BaseViewHolder(binding.root) {
    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding =
                LayoutTimeInfoBinding.inflate(layoutInflater(), parent, false)
            return DrawTimeViewHolder(binding)
        }
    }

    /**
     * The icon never changes, so it is set once when the holder is created rather than on every
     * bind.
     */
    init {
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_time
            )
        )
    }

    /**
     * A model that is not a StringViewHolderModel leaves the previous text in place.
     */
    fun bindData(data: ViewHolderData) {
        (data as? StringViewHolderModel)?.let {
            binding.text.text = it.content
        }
    }
}
