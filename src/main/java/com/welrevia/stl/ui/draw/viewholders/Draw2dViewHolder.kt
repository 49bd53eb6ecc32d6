/*
 * Shows and edits a two-number bet row: two entry fields write their text into a DrawBet2dModel,
 * and the third and fourth fields are hidden. The constructor installs the watchers on both fields
 * once. After that, bindData swaps in the model, and setInputData pushes its entries into the
 * fields, which runs those watchers again. Each watcher cuts overlong input down to one character,
 * clears a full value above MAXIMUM_ENTRY with a dialog, stores the text in the matching model
 * entry and moves focus forward once a field is full.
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
import com.welrevia.stl.ui.draw.models.DrawBet2dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw2dViewHolder(binding: LayoutDrawBetBinding):DrawViewHolder(binding) {

    companion object{
        /**
         * Largest value a full entry may hold, so 32 through 99 are cleared by the watcher.
         */
        val MAXIMUM_ENTRY = 31
    }

    /**
     * Width the watchers check against: a field is full at two characters and overlong at three.
     */
    override var numberDigits: Int = 2

    // The watchers are added once, as the holder is made: they read the model bound last.
    init {
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
    }

    class Builder() : BaseViewHolderBuilder(){
        override fun build(): BaseViewHolder {
            return Draw2dViewHolder(LayoutDrawBetBinding.inflate(layoutInflater(), parent, false))
        }
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)

        // Other data returns after the base binding, and a bet model of another kind leaves the
        // current model in place.
        if (data !is DrawBetBaseModel){
            return
        }

        (data as? DrawBet2dModel)?.let {model ->
            this.model = model
            binding.entryLayout3.visibility = View.GONE
            binding.entryLayout4.visibility = View.GONE
            setInputData()
        }
    }

    override fun configureEditText(view: TextInputEditText) {
        // Turns on select-all when the field gains focus, and the setting stays on for later focus
        // gains.
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                view.setSelectAllOnFocus(true)
            }
        }

        view.addTextChangedListener(object : TextWatcher{
            var textBefore = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Snapshot of the text before each edit, used to pick out the newly typed
                // character from the old ones.
                textBefore = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var displayInput = s.toString()

                // Too many characters: keep a single one that differs from the previous text
                if (displayInput.length > numberDigits){
                    // Keeps the first character not in the previous text, falling back to its last
                    // character. Example: "12" then typing "5" gives "125", which split("") turns
                    // into "", "1", "2", "5", "", so the result is "5".
                    displayInput = displayInput.trim().split("").filterNot { it == "" || textBefore.contains(it) }.getOrNull(0)?: textBefore.last().toString()
                    // setText runs this watcher again with the one-character text, which passes as
                    // a short value, while this call goes on with displayInput.
                    view.setText(displayInput)
                }

                 if (displayInput.length == numberDigits){
                    // A full two-digit value above 31 is cleared and reported as an invalid
                    // combination; only this field's entry in the model is emptied.
                    if (displayInput.toInt() > MAXIMUM_ENTRY){
                        (model as? DrawBet2dModel)?.apply { if (view.id == R.id.entry_1) entry1 = "" else entry2 = "" }
                        view.setText("")
                        dialogMessage?.invoke(binding.root.resources.getString(R.string.text_invalid_combination))
                        return
                    }else{
                        // Moves focus to this field's next-focus-down view within the row;
                        // findViewById returns null when there is no such view, and then nothing
                        // happens.
                        if (!TextUtils.isEmpty(view.nextFocusDownId.toString())){
                            itemView.findViewById<TextInputEditText>(view.nextFocusDownId)?.requestFocus()
                        }
                    }
                }

                // Values shorter than two characters are stored as typed, so "7" stays "7" with no
                // padding.
                if (view.id == R.id.entry_1){
                    (model as? DrawBet2dModel)?.entry1 = displayInput
                }

                if (view.id == R.id.entry_2){
                    (model as? DrawBet2dModel)?.entry2 = displayInput

                    // Completing the second field jumps to the bet amount, while the first relies
                    // on its next-focus id.
                    if (displayInput.length == numberDigits)
                        binding.betAmount.requestFocus()
                }
            }
        })
    }

    override fun configureRandom() {
        super.configureRandom()

        // A view keeps only one click listener, so this replaces whatever the base configureRandom
        // set.
        binding.random.setOnClickListener {
            (model as? DrawBet2dModel)?.let { model ->
                model.entry1 = generateRandomNumber()
                model.entry2 = generateRandomNumber()
            }

            // Writing the new entries into the fields runs the watchers, which check and store
            // them again.
            setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()
        (model as? DrawBet2dModel)?.let {model ->
            binding.entry1.setText(model.entry1)
            binding.entry2.setText(model.entry2)
        }
    }
}
