/*
 * Binds a single two-digit entry row to a DrawBet2cModel. It hides the other entry fields and the
 * actions view, and keeps the model and the text field in step both ways. A text watcher limits
 * input to numberDigits characters and rejects values above MAXIMUM_ENTRY with a dialog. It writes
 * each accepted value into the model's entry1 and moves focus on once the entry is full. The
 * random button fills entry1 and pushes it back to the field through setInputData.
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
import com.welrevia.stl.ui.draw.models.DrawBet2cModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw2cViewHolder(binding: LayoutDrawBetBinding) : DrawViewHolder(binding) {

    /**
     * Sets the entry length the watcher enforces.
     */
    override var numberDigits = 2

    init {
        configureRandom()
        // The watcher is added once, as the holder is made: it reads the model bound last.
        configureEditText(binding.entry1)
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)
        if (data is DrawBetBaseModel) {
            // Only a DrawBet2cModel becomes the bound model. Any other DrawBetBaseModel leaves the
            // previous model in place.
            when (data) {
                is DrawBet2cModel -> {
                    model = data
                    binding.apply {
                        actions.visibility = View.GONE
                        entry2.visibility = View.GONE
                        entry3.visibility = View.GONE
                        entry4.visibility = View.GONE
                    }
                    setInputData()
                }
            }
        }
    }

    override fun configureEditText(view: TextInputEditText) {
        view.addTextChangedListener(object : TextWatcher {
            // The text before each edit. The watcher compares it with the new text to pick out
            // what was typed.
            var textBefore = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textBefore = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var displayInput = s.toString()
                // split("") yields single characters plus empty pieces, which are filtered out.
                // For example, with "12" before and "123" after, "3" is the only new character and
                // it replaces the text. For "121", no character is new, so "12" is restored.
                if (displayInput.length > numberDigits) {
                    // Keep the first piece that is not in the previous text, else restore it
                    displayInput = displayInput.trim().split("").filter {
                        it != "" && !textBefore.contains(it)
                    }.getOrNull(0) ?: textBefore
                    // setText re-enters this watcher with the shorter text, which then goes
                    // through the steps below.
                    view.setText(displayInput)
                }
                if (displayInput.length == numberDigits) {
                    // For example, "45" is above 40, so the model and the field are cleared and a
                    // message is shown. "40" passes.
                    if (displayInput.toInt() > MAXIMUM_ENTRY) {
                        (model as? DrawBet2cModel)?.entry1 = ""
                        view.setText("")
                        dialogMessage?.invoke(binding.root.resources.getString(R.string.text_invalid_combination_dos_casas))
                        return
                    }
                    if (!TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                        itemView.findViewById<TextInputEditText>(view.nextFocusDownId)
                            ?.requestFocus()
                    }
                }
                when (view.id) {
                    R.id.entry_1 -> {
                        // The value is written on every change, including partial and empty text,
                        // so the model mirrors the field.
                        when (val data = (model)) {
                            is DrawBet2cModel -> {
                                data.entry1 = displayInput
                            }
                        }
                        if (displayInput.length == numberDigits) {
                            binding.betAmount.requestFocus()
                        }
                    }
                }
            }

        })
    }

    override fun configureRandom() {
        super.configureRandom()
        // This replaces any click listener set by super.configureRandom, because a view keeps one
        // click listener.
        binding.random.setOnClickListener {
            when (val data = model) {
                is DrawBet2cModel -> {
                    data.entry1 = generateRandomNumber()
                }
            }
            // Setting the field's text fires the watcher, which writes the value to the model
            // again.
            setInputData()
        }
    }

    override fun setInputData() {
        // Runs the base step first and then fills entry1, whose watcher updates the model.
        super.setInputData()
        when (val data = model) {
            is DrawBet2cModel -> {
                binding.entry1.setText(data.entry1)
            }
        }
    }

    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Inflates without attaching, so the RecyclerView can attach the row itself.
            return Draw2cViewHolder(LayoutDrawBetBinding.inflate(layoutInflater(), parent, false))
        }
    }

    companion object {
        /**
         * The highest two-digit value the watcher accepts.
         */
        val MAXIMUM_ENTRY: Int = 40
    }
}
