/*
 * Binds one TransactionDetailsModel to a recycled detail row, with every section's visibility set
 * from that model alone. bindData first hides the outcome views, then shows the bet summary and,
 * for winners, commission, winnings and credit status. It then shows or hides the error,
 * out-of-stock, blocked and success sections, and finally fills up to four combination entries.
 * displayDefaultView hides winnings and commission, and displayWinnerView may show them again, so
 * the two must run in that order.
 */
package com.welrevia.stl.ui.transactiondetails.viewholders

import android.content.res.Resources
import android.view.View
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutTransactionCombinationDetailsBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat

class TransactionDetailsItemViewHolder(private val binding: LayoutTransactionCombinationDetailsBinding) : BaseViewHolder(binding.root) {

    private var resources: Resources = binding.root.resources

    fun bindData(model: TransactionDetailsModel?) {
        // A null model returns before any view is touched, so the row keeps whatever the previous
        // bind left on it.
        if (model == null) return

        binding.apply {
            // These three are hidden first so only this model's outcome turns one back on.
            winningsCredit.visibility = View.GONE
            resultWon.visibility = View.GONE
            resultLost.visibility = View.GONE

            model.isBetWinner?.let { isBetWinner ->
                displayDefaultView(model)
                // displayDefaultView has just hidden winnings and commission, so the winner view
                // must run after it to show them again.
                if (isBetWinner) {
                    displayWinnerView(model)
                    resultWon.visibility = View.VISIBLE
                } else {
                    resultLost.visibility = View.VISIBLE
                }
            } ?: run {
                // A null isBetWinner shows only the bet summary, with neither the won nor the lost
                // marker.
                displayDefaultView(model)
            }

            model.errors?.let { error ->
                errorContent.text = resources.getString(R.string.bet_failed_s, error)
                errors.visibility = View.VISIBLE
            } ?: run {
                errors.visibility = View.GONE
            }

            // Hidden first so that both a null list and an empty list leave the section hidden; a
            // list of "12" and "34" shows the text built from "12, 34".
            outOfStock.visibility = View.GONE
            model.outOfStock?.let { items ->
                if (items.isNotEmpty()) {
                    outOfStock.visibility = View.VISIBLE
                    outOfStockContent.text = resources.getString(R.string.out_of_stock_s, items.joinToString (", "))
                }
            }

            // Follows the same rule as out-of-stock: the section is shown only for a non-empty
            // list.
            blocked.visibility = View.GONE
            model.blocked?.let { items ->
                if (items.isNotEmpty()) {
                    blocked.visibility = View.VISIBLE
                    blockedContent.text = resources.getString(R.string.blocked_s, items.joinToString(", "))
                }
            }

            model.success?.let { message ->
                successContent.text = message
                success.visibility = View.VISIBLE
            } ?: run {
                success.visibility = View.GONE
            }

            displayBetCombinations(model)
        }
    }

    private fun displayWinnerView(model: TransactionDetailsModel) {
        binding.apply {
            // display if commission pay is greater than 0
            if (model.commission > 0.0) {
                commission.visibility = View.VISIBLE
                commissionContent.text = resources.getString(R.string.commission_s, model.commission.toCurrencyFormat())
            } else {
                commission.visibility = View.GONE
            }

            // display if win amount is greater than 0
            if (model.win > 0.0) {
                winnings.visibility = View.VISIBLE
                winningContent.text = resources.getString(R.string.winnings_s, model.win.toCurrencyFormat())
            } else {
                winnings.visibility = View.GONE
            }

            // The credited notice needs both isCredited true and a positive win; false, null or a
            // zero win all hide it.
            model.isCredited?.let { isCredited ->
                if (isCredited && model.win > 0.0) {
                    winningsCredit.visibility = View.VISIBLE
                    winningsCreditInfo.text = resources.getString(R.string.winnings_is_credited)
                } else {
                    winningsCredit.visibility = View.GONE
                }
            } ?: run {
                winningsCredit.visibility = View.GONE
            }
        }
    }

    private fun displayBetCombinations(model: TransactionDetailsModel) {
        // A null combination hides every entry, so a recycled row shows none of its old numbers.
        model.combinations.let { combinations ->
            val entries = combinations?.split("-").orEmpty()
            // "12-05-33" splits into three entries, so layouts 1 to 3 are shown and layout 4 is
            // hidden; any parts after the fourth are never shown.
            entries.getOrNull(0)?.let { entry ->
                binding.entry1.setText(entry)
                binding.entryLayout1.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.entryLayout1.visibility = View.GONE
            }

            entries.getOrNull(1)?.let { entry ->
                binding.entry2.setText(entry)
                binding.entryLayout2.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.entryLayout2.visibility = View.GONE
            }

            entries.getOrNull(2)?.let { entry ->
                binding.entry3.setText(entry)
                binding.entryLayout3.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.entryLayout3.visibility = View.GONE
            }

            entries.getOrNull(3)?.let { entry ->
                binding.entry4.setText(entry)
                binding.entryLayout4.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.entryLayout4.visibility = View.GONE
            }
        }
    }

    private fun displayDefaultView(model: TransactionDetailsModel) {
        binding.infoContent.visibility = View.VISIBLE
        val amount = model.amount
        // Type "T" gives the uppercased target label, and any other value gives the uppercased
        // ramble label; each is followed by ", " to join the amount.
        var type = if (model.type == "T") "${resources.getText(R.string.target).toString().uppercase()}, " else "${
            resources.getText(R.string.ramble).toString().uppercase()}, "
        // When the transaction type has a game subtype, the type prefix is dropped and the text
        // runs from the bet label straight to the amount.
        if (Draws.hasGameSubType(model.transactionType.orEmpty())) type = ""
        val betFormatted = resources.getString(R.string.format_peso, amount.toCurrencyFormat())
        // The result is the bet label, a colon, the optional type prefix, then the amount in peso
        // format.
        binding.infoContent.text = "${resources.getText(R.string.bet)}: $type$betFormatted"
        // Hidden here for every row; only displayWinnerView can show these again.
        binding.winnings.visibility = View.GONE
        binding.commission.visibility = View.GONE
    }

    class Builder: BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view to the list itself.
            val binding = LayoutTransactionCombinationDetailsBinding.inflate(layoutInflater(), parent, false)
            return TransactionDetailsItemViewHolder(binding)
        }
    }

}
