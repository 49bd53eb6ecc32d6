/*
 * Drives one bet row in a draw list: it binds a DrawBetBaseModel into the layout, keeps the
 * model's bet amount, type, schedule and error text in step with the views, and reports changes
 * through callback properties that the owner assigns. Listeners are attached once in init, before
 * any model exists. The text, focus and time listeners therefore do nothing until bindData sets
 * the model. Subclasses supply digit entry, random picks and the winnings display through the
 * empty open hooks. The bet amount is checked against the model's minimum and maximum only when
 * the field loses focus.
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
import com.welrevia.stl.utils.AlertDialogUtils
import com.welrevia.stl.utils.extensions.toCurrencyFormat

open class DrawViewHolder(
    internal val binding: LayoutDrawBetBinding
) : BaseViewHolder(binding.root) {

    protected open var numberDigits = 1
    /**
     * Set only by bindData. Data of any other type leaves it null.
     */
    protected var model: DrawBetBaseModel? = null
    var onClickTime: ((ViewHolderData) -> Unit)? = null
    var onClickDelete: (() -> Unit)? = null
    var dialogMessage: ((msg: String) -> Unit)? = null
    var updateModel: ((viewHolderData: ViewHolderData) -> Unit)? = null
    var betAmountChanged: ((viewHolderData: ViewHolderData) -> Unit)? = null

    /**
     * configureRandom is an open call made from the base constructor, so a subclass override runs
     * before that subclass's own property initializers.
     */
    init {
        configureBetAmountText()
        configureDelete()
        configureType()
        configureTimeSelection()
        configureRandom()
    }

    open fun bindData(data: ViewHolderData) {
        // Safe cast: unrelated data clears the model instead of throwing, and the views below then
        // show empty or placeholder values.
        model = data as? DrawBetBaseModel

        //show next available date if there is only one
        configureScheduleSelection()

        // show the bet amount from the model
        binding.betAmount.setText(model?.betAmount)

        // this gets the possible winnings based on the bet amount
        displayPossibleWinnings()

        //hide or show error based on current state
        model?.apply {
            // A null errorsContent leaves the error view as it was, while an empty string hides
            // it.
            errorsContent?.let {
                if (it.isNotEmpty())
                    showError(it)
                else
                    hideError()
            }

            type?.let {
                // Matches configureType, which stores "R" for ramble and "T" otherwise; any
                // non-"R" value shows the target label.
                if (it == "R") {
                    binding.textType.text = binding.root.resources.getText(R.string.ramble)
                } else {
                    binding.textType.text = binding.root.resources.getText(R.string.target)
                }
            }
        }
    }

    open fun configureEditText(view: TextInputEditText) {

    }

    private fun configureScheduleSelection() {
        // Example: with exactly one available date it is auto-selected; with zero or two, any
        // earlier selectedDateTime is kept.
        val shouldSelectFirstAvailableDate =  model?.availableDateTime?.count() == 1
        if (shouldSelectFirstAvailableDate) {
            model?.apply { selectedDateTime = availableDateTime?.first().toString() }
        }

        // A null or empty selection shows the schedule placeholder instead of a date.
        binding.timeValue.text = if (TextUtils.isEmpty(model?.selectedDateTime)) {
            itemView.context.getText(R.string.schedule)
        } else {
            model?.selectedDateTime
        }
    }

    open fun resetFields() {
        binding.entry1.setText("")
        binding.entry2.setText("")
        binding.entry3.setText("")
        binding.entry4.setText("")

        // Clearing the text fires afterTextChanged, which writes "" into model.betAmount and
        // invokes betAmountChanged.
        binding.betAmount.setText("")
        hideError()

        //refresh possible winnings
        displayPossibleWinnings()

        val shouldSelectFirstAvailableDate = model?.availableDateTime?.count() == 1
        if (shouldSelectFirstAvailableDate) {
            configureScheduleSelection()
        } else {
            binding.timeValue.text = itemView.context.getText(R.string.schedule)
        }

    }

    private fun configureBetAmountText() {
        val betAmount = binding.betAmount
        betAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirrors every edit into the model, including the programmatic setText calls in
            // bindData, resetFields and the focus handler.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && model != null) {
                    model!!.betAmount = s.toString()
                    betAmountChanged?.invoke(model!!)
                }
                else if (model != null) {
                    model!!.betAmount = ""
                    betAmountChanged?.invoke(model!!)
                }
            }
        })
        // Range check on focus loss. Example: with min 10 and max 500, typing 5 shows the minimum
        // error and rewrites the field to 0.00, and typing 750 does the same with the maximum
        // error. Non-numeric text parses as 0.0.
        betAmount.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                model?.let { betModel ->
                    val minimumBetAmount = betModel.minimumBetAmount
                    val maximumBetAmount = betModel.maximumBetAmount
                    val enteredAmount = binding.betAmount.text.toString().toDoubleOrNull() ?: 0.0
                    var acceptedAmount = 0.0
                    if (enteredAmount >= minimumBetAmount && enteredAmount <= maximumBetAmount) {
                        acceptedAmount = enteredAmount
                        // Fired here only for in-range amounts; the setText below fires it again
                        // through the text watcher.
                        betAmountChanged?.invoke(betModel)
                    }

                    if (enteredAmount < minimumBetAmount) {
                        betModel.errors = true
                        val content = binding.betAmount.context.getString(
                            R.string.minimum_bet_s,
                            minimumBetAmount.toCurrencyFormat()
                        )
                        showError(content)
                    } else if (enteredAmount > maximumBetAmount) {
                        betModel.errors = true
                        val content = binding.betAmount.context.getString(
                            R.string.maximum_bet_s,
                            maximumBetAmount.toCurrencyFormat()
                        )
                        showError(content)
                    } else {
                        betModel.errors = false
                        val keys =
                            listOf(
                                binding.betAmount.context.getString(R.string.minimum_bet_s, minimumBetAmount.toCurrencyFormat()),
                                binding.betAmount.context.getString(R.string.maximum_bet_s, maximumBetAmount.toCurrencyFormat())
                            )
                        // Hides the error only when the current message is one of the two range
                        // messages, so other errors stay visible.
                        if (keys.contains(model?.errorsContent ?: "")) {
                            hideError()
                        }
                    }

                    //update possible win
                    displayPossibleWinnings()

                    // amounts outside the allowed range are reset to zero
                    betModel.betAmount = "%.2f".format(acceptedAmount)
                    // Goes through the TextWatcher, so betAmountChanged also fires for an amount
                    // reset to 0.00.
                    binding.betAmount.setText(betModel.betAmount)
                }
            }
        }
    }

    private fun configureTimeSelection() {
        binding.time.setOnClickListener {
            model?.let {
                onClickTime?.invoke(it)
            }
        }
    }

    private fun configureDelete() {
        binding.delete.setOnClickListener {
            // Fields are cleared, and their change callbacks fire, before the owner hears of the
            // delete.
            resetFields()
            onClickDelete?.invoke()
        }
    }

    protected open fun generateRandomNumber(): String {
        // One digit from 0 to 9 inclusive; subclasses may override it.
        return (0..9).random().toString()
    }

    protected open fun configureRandom() {

    }

    protected open fun setInputData(){

    }

    protected open fun showError(error: String) {
        // Stored in the model so that a later bindData redisplays the same error.
        model?.errorsContent = error
        binding.errorContent.setText(error)
        binding.errors.visibility = View.VISIBLE
    }

    protected open fun hideError() {
        // Reset to "", which bindData treats as "hide" rather than "leave as is".
        model?.errorsContent = ""
        binding.errors.visibility = View.GONE
    }

    protected open fun displayPossibleWinnings(){
    }

    private fun configureType() {
        val target = binding.root.resources.getString(R.string.target)
        val ramble = binding.root.resources.getString(R.string.ramble)
        // Labels are read once at construction; a choice equal to the ramble label stores "R", and
        // any other choice stores "T".
        binding.type.setOnClickListener {
            AlertDialogUtils.createDialog(
                binding.root.context,
                AlertDialogUtils.Companion.AlertDialogModel(
                    selection = listOf(target, ramble),
                    selectionCallback = { chosen ->
                        model?.type = if (chosen == ramble) "R" else "T"
                        displayPossibleWinnings()
                        binding.textType.setText(chosen)
                        model?.apply {
                            updateModel?.invoke(this)
                        }

                    }
                )
            )
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Inflated with attachToParent false, so the view is not added to the parent at this
            // point.
            return DrawViewHolder(LayoutDrawBetBinding.inflate(layoutInflater(), parent, false))
        }
    }


}
