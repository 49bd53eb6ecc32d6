/*
 * Binds a two-entry row to a DrawBet2dStlModel and hides the third and fourth entry layouts. Both
 * fields share one watcher setup that caps the length at numberDigits and stores each change in
 * the matching model entry by view id. It moves focus forward when a field is full, so entry2 ends
 * on the bet amount. The random button fills both entries and shows them through setInputData, and
 * setting the text re-runs the watchers.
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
import com.welrevia.stl.ui.draw.models.DrawBet2dStlModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw2dStlViewHolder(binding: LayoutDrawBetBinding) : DrawViewHolder(binding) {
    // The watchers are added once, as the holder is made: they read the model bound last.
    init {
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
    }

    /**
     * Any other DrawBetBaseModel is ignored here, so the bound model stays as it was.
     */
    override fun bindData(data: ViewHolderData) {
        super.bindData(data)
        if (data is DrawBetBaseModel) {
            when (data) {
                is DrawBet2dStlModel -> {
                    model = data
                    binding.apply {
                        entryLayout3.visibility = View.GONE
                        entryLayout4.visibility = View.GONE
                    }
                    setInputData()
                }
            }
        }
    }

    override fun configureEditText(view: TextInputEditText) {
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.setSelectAllOnFocus(true)
            }
        }
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var displayInput = s.toString()
                // This takes the final character of the string wherever the cursor is. For
                // example, "12" with "3" typed at the end becomes "3", and setText runs this
                // watcher again with that single character.
                if (displayInput.length > numberDigits) {
                    // Too long: keep only the last typed character
                    displayInput = s.toString().last().toString()
                    view.setText(displayInput)
                }

                // Focus goes to the view named by nextFocusDownId, if it exists within this row.
                if (displayInput.length == numberDigits && !TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                    itemView.findViewById<TextInputEditText>(view.nextFocusDownId)?.requestFocus()
                }
                when (view.id) {
                    // Each field writes only its own entry, chosen by view id, so one watcher
                    // class can serve both fields.
                    R.id.entry_1 -> {
                        when (val data = (model)) {
                            is DrawBet2dStlModel -> {
                                data.entry1 = displayInput
                            }
                        }
                    }
                    R.id.entry_2 -> {
                        when (val data = (model)) {
                            is DrawBet2dStlModel -> {
                                data.entry2 = displayInput
                            }
                        }
                        // This request comes after the nextFocusDown one, so a full entry2 leaves
                        // focus on the bet amount.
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
        // This replaces the click listener set by super.configureRandom, since a view holds one
        // click listener.
        binding.random.setOnClickListener {
            when (val data = model) {
                is DrawBet2dStlModel -> {
                    data.entry1 = generateRandomNumber()
                    data.entry2 = generateRandomNumber()
                }
            }
            // Setting the fields' text fires their watchers, which write the values back into the
            // model.
            setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()
        // Runs the base step first and then the two entries, and each setText updates the model
        // through its watcher.
        when (val data = model) {
            is DrawBet2dStlModel -> {
                binding.entry1.setText(data.entry1)
                binding.entry2.setText(data.entry2)
            }
        }
    }

    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Inflates without attaching to parent, so the RecyclerView attaches the row itself.
            return Draw2dStlViewHolder(
                LayoutDrawBetBinding.inflate(
                    layoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
