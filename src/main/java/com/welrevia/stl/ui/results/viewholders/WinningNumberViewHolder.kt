package com.welrevia.stl.ui.results.viewholders

import androidx.core.content.ContextCompat
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.LayoutWinningNumberBinding
import com.welrevia.stl.ui.results.models.ResultNumberModel

class WinningNumberViewHolder(private val binding: LayoutWinningNumberBinding) :
        BaseViewHolder(binding.root) {
    fun bindData(data: ViewHolderData) {
        // Data that is not a ResultNumberModel leaves the views unchanged.
        data.let { _data ->
            if (_data is ResultNumberModel) {
                binding.number.text = _data.content

                // Both branches set the background, so a recycled holder never keeps an earlier
                // row's green circle.
                if (_data.isMatch) {
                    binding.layout_2.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.shape_circle_green)
                } else {
                    binding.layout_2.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.shape_circle)
                }
            }
        }
    }

    fun attachOnclick(onClick: (() -> Unit)? = null) {
        // The listener is set even when onClick is null; a tap then does nothing.
        binding.layout_2.setOnClickListener {
            onClick?.invoke()
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return WinningNumberViewHolder(LayoutWinningNumberBinding.inflate(layoutInflater(), parent, false))
        }
    }
}
