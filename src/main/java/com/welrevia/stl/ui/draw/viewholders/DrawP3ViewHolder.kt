/*
 * Binds a three-entry bet row with two-digit entries and an optional upper bound on each number.
 * bindData stores a DrawBetP3Model as model, copies its maximumBetNumber, hides the type control
 * and the fourth entry box, then fills the boxes through setInputData. Watchers attached once in
 * init shorten over-long input and reject a complete number above the bound with a dialog. They
 * also move focus forward and write each box's text to the matching model entry. A bound of zero
 * or less turns the check off.
 */
package com.welrevia.stl.ui.draw.viewholders

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.LayoutDrawBetBinding
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.ui.draw.models.DrawBetP3Model

class DrawP3ViewHolder(binding: LayoutDrawBetBinding) : DrawViewHolder(binding) {

    /**
     * Stays zero until a model is bound; the check treats zero as no limit.
     */
    private var maximumBetNumber: Int = 0

    /**
     * The trimming, bound check and focus moves all compare the text length against this value.
     */
    override var numberDigits: Int = 2

    // Add listeners on edit texts, once: they read the model and maximum bound last
    init {
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
        configureEditText(binding.entry3)
    }

    override fun configureEditText(view: TextInputEditText) {
        view.addTextChangedListener(object : TextWatcher {
            // The box's text just before each edit, used as the fallback when shortening finds no
            // new character.
            var textBefore: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textBefore = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var displayInput = s.toString()

                // Over the limit: keep only the newly typed character, else the previous text
                if (displayInput.length > numberDigits) {
                    // With previous text "12", typing 3 gives "123". split("") yields "", "1",
                    // "2", "3", "". Empties and characters already in "12" are dropped, so the box
                    // becomes "3". Typing 2 instead leaves nothing, so the box keeps "12". setText
                    // runs this watcher again for the shorter text.
                    displayInput = displayInput.trim().split("")
                        .filter { it != "" && !textBefore.contains(it) }.getOrNull(0) ?: textBefore
                    view.setText(displayInput)
                }

                // If text is set to max allowed, move focus to the next input box if available
                if (displayInput.length == numberDigits) {
                    // With a maximum of 31, entering 45 clears the box and shows the message.
                    // Clearing runs this watcher again, which stores an empty entry, and the
                    // return keeps 45 from being stored or moving focus.
                    if (displayInput.toInt() > maximumBetNumber && maximumBetNumber > 0) {
                        view.setText("")
                        // dialogMessage is nullable; when it is unset, no message is shown.
                        dialogMessage?.invoke(
                            binding.root.resources.getString(R.string.maximum_bet_number_s, maximumBetNumber)
                        )
                        return
                    }

                    if (!TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                        itemView.findViewById<TextInputEditText>(view.nextFocusDownId)?.requestFocus()
                    }
                }

                // Always store the number
                if (view.id == R.id.entry_1) (model as? DrawBetP3Model)?.entry1 = displayInput
                if (view.id == R.id.entry_2) (model as? DrawBetP3Model)?.entry2 = displayInput
                if (view.id == R.id.entry_3) {
                    (model as? DrawBetP3Model)?.entry3 = displayInput

                    // Move focus to the bet amount once the last entry is filled
                    if (displayInput.length == numberDigits) {
                        binding.betAmount.requestFocus()
                    }
                }
            }
        })
    }

    override fun setInputData() {
        super.setInputData()

        (model as? DrawBetP3Model)?.let { m ->
            binding.entry1.setText(m.entry1)
            binding.entry2.setText(m.entry2)
            binding.entry3.setText(m.entry3)
        } ?: return
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)

        if (data !is DrawBetBaseModel) return

        (data as? DrawBetP3Model)?.let { m ->
            model = m

            // Set maximum allowed bet number
            maximumBetNumber = m.maximumBetNumber

            // Both views are hidden on each P3 bind, and this class never makes them visible
            // again.
            binding.type.visibility = View.GONE
            binding.entryLayout4.visibility = View.GONE
            setInputData()
        } ?: return
    }

    /**
     * Inflates the row against the builder's parent without attaching it, so the list can attach
     * the row itself.
     */
    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return DrawP3ViewHolder(
                binding = LayoutDrawBetBinding.inflate(
                    layoutInflater(),
                    parent,
                    false
                )
            )
        }
    }

}
