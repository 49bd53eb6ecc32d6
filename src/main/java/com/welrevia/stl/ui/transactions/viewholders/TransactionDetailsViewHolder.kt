/*
 * Fills a reusable transaction row from a TransactionModel: draw icon, time, date, reference
 * number, record count, summed bet amount, win or loss badge and won amount. The card's click
 * listener is set once at construction and reports whichever model bindData last stored, so
 * bindData must run before any click. Each bind first hides both result badges and then shows or
 * hides the won amount, so a recycled row does not keep the previous item's state. Builder
 * inflates the layout and wraps it in this holder.
 */
package com.welrevia.stl.ui.transactions.viewholders

import android.view.View
import androidx.core.view.isVisible
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutActiveBetBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.results.adapters.WinningCombinationAdapter
import com.welrevia.stl.ui.transactions.models.TransactionModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat

class TransactionDetailsViewHolder(private val binding: LayoutActiveBetBinding): BaseViewHolder(binding.root) {
    /**
     * Assigned on every bindData; a click that arrives before the first bind would throw, because
     * the property is still uninitialized.
     */
    private lateinit var model: TransactionModel

    /**
     * When null, card clicks do nothing.
     */
    var onItemClick : ((TransactionModel) -> Unit)? = null

    private val winningCombinationAdapter = WinningCombinationAdapter()

    init {
        binding.cardView.setOnClickListener {
            onItemClick?.invoke(model)
        }
    }

    fun bindData(data: TransactionModel) {
        binding.run {
            resultWon.visibility = View.GONE
            resultLost.visibility = View.GONE
            data.let {
                model = data
                data.drawType?.let {
                    drawIcon.setImageResource(data.drawType.icon)
                }
                time.text = data.time
                referenceNumberValue.isVisible = data.referenceNumber != null
                referenceNumberValue.text = root.resources.getString(
                    R.string.format_transaction_id,
                    data.referenceNumber.toString()
                )

                dateTime.text = data.date

                // Null records count as none, so a reused row doesn't keep an earlier total.
                data.result?.records.orEmpty().let { records ->
                    /** The total bet amount */
                    var totalBetAmount: Double = 0.00

                    // Missing amounts add zero, so amounts 10.0, null and 5.0 sum to 15.0.
                    records.forEach {
                        totalBetAmount += it.amount ?: 0.00
                    }

                    // For Dos Casas draws with more than one record, the sum is multiplied by one
                    // less than the record count: three records of 10.0 sum to 30.0, and times 2
                    // that gives 60.0.
                    data.drawType?.let { drawType ->
                        if (Draws.isDosCasas(drawType) && records.size > 1) {
                            totalBetAmount *= records.size - 1
                        }
                    }

                    /** The total bets */
                    betsTotal.text = root.resources.getString(R.string.bet_combinations, records.size.toString())

                    totalAmount.text = root.resources.getString(
                        R.string.total_bet_amount,
                        root.resources.getString(R.string.format_peso, totalBetAmount.toCurrencyFormat())
                    )
                }

                // A null hasWinner leaves both badges hidden by the reset above.
                data.hasWinner?.let { hasWinner ->
                    resultWon.isVisible = hasWinner
                    resultLost.isVisible = !hasWinner
                }

                data.totalWonAmount?.let { amount ->
                    wonAmount.visibility = View.VISIBLE
                    wonAmount.text = root.resources.getString(
                        R.string.text_won_amount,
                        root.resources.getString(R.string.format_peso, amount.toCurrencyFormat())
                    )
                } ?: kotlin.run {
                    wonAmount.visibility = View.GONE
                }
            }
        }
    }

    class Builder: BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val view =  LayoutActiveBetBinding.inflate(
                layoutInflater(),
                parent,
                false
            )

            return TransactionDetailsViewHolder(view)
        }

    }
}
