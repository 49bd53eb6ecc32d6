/*
 * Binds a four-entry bet row: bindData stores a DrawBet4dModel as the shared model and fills the
 * four boxes through setInputData. Each box gets one TextWatcher, attached in init. The watcher
 * shortens over-long input, moves focus forward once a box reaches numberDigits characters, and
 * writes the text to the matching model entry. The random button fills all four entries and
 * redraws them through the same setInputData path. Because the watchers fire on setText, every
 * redraw also writes the same values back into the model.
 */
package com.welrevia.stl.ui.draw.viewholders

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.LayoutDrawBetBinding
import com.welrevia.stl.ui.draw.models.DrawBet4dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw4dViewHolder(binding: LayoutDrawBetBinding) : DrawViewHolder(binding) {

    init {
        configureRandom()

        // Add listeners on edit texts, once: they read the model bound last
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
        configureEditText(binding.entry3)
        configureEditText(binding.entry4)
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
                    // split("") turns the text into one-character strings with empty strings at
                    // the ends. Empties and any piece equal to the whole previous text are
                    // dropped, and the first piece left becomes the text. setText runs this
                    // watcher again with the shorter text before the steps below go on.
                    displayInput = displayInput.trim().split("")
                        .filter { it != "" && it != textBefore }.getOrNull(0) ?: textBefore
                    view.setText(displayInput)
                }

                // If text is set to max allowed, move focus to the next input box if available
                if (displayInput.length == numberDigits) {
                    if (!TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                        // findViewById returns null when no view has that id, and the safe call
                        // then skips the focus change.
                        itemView.findViewById<TextInputEditText>(view.nextFocusDownId)?.requestFocus()
                    }
                }

                // Always store the number
                if (view.id == R.id.entry_1) (model as? DrawBet4dModel)?.entry1 = displayInput
                if (view.id == R.id.entry_2) (model as? DrawBet4dModel)?.entry2 = displayInput
                if (view.id == R.id.entry_3) (model as? DrawBet4dModel)?.entry3 = displayInput
                // Only the last box both stores its entry and passes focus on to the bet amount
                // field.
                if (view.id == R.id.entry_4) {
                    (model as? DrawBet4dModel)?.entry4 = displayInput

                    // Move focus to the bet amount once the last entry is filled
                    if (displayInput.length == numberDigits) {
                        binding.betAmount.requestFocus()
                    }
                }
            }
        })
    }

    override fun configureRandom() {
        super.configureRandom()

        // setOnClickListener keeps a single listener, so this replaces any earlier listener on the
        // random button.
        binding.random.setOnClickListener {
            (model as? DrawBet4dModel)?.apply {
                entry1 = generateRandomNumber()
                entry2 = generateRandomNumber()
                entry3 = generateRandomNumber()
                entry4 = generateRandomNumber()
            }
            // Each setText in setInputData fires its box's watcher, which stores the value again
            // and may move focus.
            setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()

        (model as? DrawBet4dModel)?.let { m ->
            binding.entry1.setText(m.entry1)
            binding.entry2.setText(m.entry2)
            binding.entry3.setText(m.entry3)
            binding.entry4.setText(m.entry4)
        }
    }

    /**
     * The base binding runs first; this method assigns model only when the data is a
     * DrawBet4dModel.
     */
    override fun bindData(data: ViewHolderData) {
        super.bindData(data)

        if (data !is DrawBetBaseModel) return

        (data as? DrawBet4dModel)?.let { m ->
            model = m

            setInputData()
        }
    }

    /**
     * Inflates the row against the builder's parent without attaching it, so the list can attach
     * the row itself.
     */
    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return Draw4dViewHolder(
                LayoutDrawBetBinding.inflate(
                    layoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
