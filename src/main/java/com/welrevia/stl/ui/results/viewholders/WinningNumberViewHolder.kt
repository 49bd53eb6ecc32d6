/*
 * Shows one drawn number inside a circle. bindData sets the text and picks a green or a plain
 * circle background from isMatch. attachOnClick sends taps on the circle to a callback supplied by
 * the caller. Builder inflates the layout against the parent without attaching it.
 */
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
        // Data of any other type is ignored, so a recycled holder keeps its previous text and
        // background.
        data.let { model ->
            if (model is ResultNumberModel) {
                binding.number.text = model.content

                if (model.isMatch) {
                    binding.layout.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.shape_circle_green)
                } else {
                    binding.layout.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.shape_circle)
                }
            }
        }
    }

    fun attachOnClick(onClick: (() -> Unit)? = null) {
        // This replaces any earlier listener, so binding the holder again does not stack
        // callbacks.
        binding.layout.setOnClickListener {
            onClick?.invoke()
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Passing false leaves the view unattached, so RecyclerView can add it itself.
            return WinningNumberViewHolder(LayoutWinningNumberBinding.inflate(layoutInflater(), parent, false))
        }
    }
}
