/*
 * Shows one draw type card with its icon, description and the schedules it runs at, which a nested
 * DrawTimeAdapter lists as chips. bindData caches the bound DrawTypeModel so the click listener
 * set up once in init can pass it to whatever onItemClick the owner assigns.
 */
package com.welrevia.stl.ui.dashboard.viewholders

import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.databinding.LayoutDrawTypeBinding
import com.welrevia.stl.ui.dashboard.adapters.DrawTimeAdapter
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel

class DrawTypeViewHolder(private val binding: LayoutDrawTypeBinding) : BaseViewHolder(binding.root) {
    /**
     * Holds the last DrawTypeModel bound; until one arrives it stays null, so a click before then
     * passes null.
     */
    private var data: ViewHolderData? = null

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding =
                LayoutDrawTypeBinding.inflate(layoutInflater(), parent, false)
            return DrawTypeViewHolder(binding)
        }
    }

    /**
     * While left null, taps on the card do nothing.
     */
    var onItemClick: ((ViewHolderData?) -> Unit)? = null
    private val drawTimeAdapter = DrawTimeAdapter()

    init {
        binding.draw.setOnClickListener {
            onItemClick?.invoke(data)
        }

        binding.availableTime.let { recyclerView ->
            recyclerView.layoutManager = object : FlexboxLayoutManager(binding.root.context) {
            }.apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.adapter = drawTimeAdapter
        }
    }

    fun bindData(data: ViewHolderData) {
        (data as? DrawTypeModel)?.let {
            this.data = data
            binding.drawIcon.setImageResource(it.type.icon)
            binding.title.text = it.description
            // Each schedule becomes a DATA_INFO row carrying its name; a null name shows as empty
            // text, so two schedules with one unnamed give two rows, the second blank.
            val list = it.availableTime.map { schedule ->
                ViewHolderModel(
                    ViewHolderModel.DATA_INFO,
                    StringViewHolderModel(schedule.name.orEmpty())
                )
            }
            drawTimeAdapter.setItems(list)
        }
    }
}
