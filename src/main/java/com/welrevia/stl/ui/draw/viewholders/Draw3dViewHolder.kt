/*
 * Shows and edits a three-number bet row backed by a DrawBet3dModel, with the fourth field hidden.
 * The constructor installs the watchers on the three entry fields once. Each watcher cuts overlong
 * input, copies the text into its model entry and moves focus on when the field reaches
 * numberDigits, which this class does not set. No upper limit is checked here. bindData sets the
 * model and setInputData writes its entries back into the fields, which runs the watchers again;
 * the random button fills all three entries the same way.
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
import com.welrevia.stl.ui.draw.models.DrawBet3dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw3dViewHolder(binding: LayoutDrawBetBinding):DrawViewHolder(binding) {

    // The watchers are added once, as the holder is made: they read the model bound last.
    init {
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
        configureEditText(binding.entry3)
    }

    class Builder() : BaseViewHolderBuilder(){
        override fun build(): BaseViewHolder {
            return Draw3dViewHolder(LayoutDrawBetBinding.inflate(layoutInflater(), parent, false))
        }
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)
        // Any other data, or a bet model of another kind, leaves the previous model in place.
        if (data !is DrawBetBaseModel){
            return
        }

        (data as? DrawBet3dModel)?.let {model ->
            this.model = model
            binding.entryLayout4.visibility = View.GONE
            setInputData()
        }
    }

    override fun configureEditText(view: TextInputEditText) {
        view.addTextChangedListener(object : TextWatcher{
            var textBefore = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textBefore = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var displayInput = s.toString()

                // Too many characters: keep a single one that differs from the previous text
                if (displayInput.length > numberDigits){
                    // Each piece is one character compared with the whole previous text, so when
                    // that text has two or more characters the first new character is kept:
                    // previous "12", new "125" gives "1".
                    displayInput = displayInput.trim().split("").filterNot { it == "" || it == textBefore }.getOrNull(0)?: textBefore
                    // setText runs this watcher again with the shortened text, while this call
                    // goes on with displayInput.
                    view.setText(displayInput)
                }
                // A full field only hands focus to its next-focus-down view; its value is not
                // range-checked.
                if (displayInput.length == numberDigits)
                    if (!TextUtils.isEmpty(view.nextFocusDownId.toString())){
                        itemView.findViewById<TextInputEditText>(view.nextFocusDownId)?.requestFocus()
                    }

                if (view.id == R.id.entry_1){
                    (model as? DrawBet3dModel)?.entry1 = displayInput
                }

                if (view.id == R.id.entry_2){
                    (model as? DrawBet3dModel)?.entry2 = displayInput
                }

                if (view.id == R.id.entry_3){
                    (model as? DrawBet3dModel)?.entry3 = displayInput
                    // Filling the last entry jumps straight to the bet amount.
                    if (displayInput.length == numberDigits)
                        binding.betAmount.requestFocus()
                }
            }
        })
    }

    override fun configureRandom() {
        super.configureRandom()

        // Replaces the base class's click listener, since a view keeps only one.
        binding.random.setOnClickListener {
            (model as? DrawBet3dModel)?.let { model ->
                model.entry1 = generateRandomNumber()
                model.entry2 = generateRandomNumber()
                model.entry3 = generateRandomNumber()
            }

            // Redrawing the fields runs the watchers, which store the generated values in the
            // model again.
            setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()
        (model as? DrawBet3dModel)?.let {model ->
            binding.entry1.setText(model.entry1)
            binding.entry2.setText(model.entry2)
            binding.entry3.setText(model.entry3)
        }
    }
}
