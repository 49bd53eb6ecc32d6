/*
 * Fills one transaction row from a CreditsDetailModel. The title is a cleaned-up version of the
 * raw title, and the amount goes through the peso format string. Date and time are both derived
 * from the same date field. The credit amount is always shown as an absolute value, and its sign
 * appears only as colour plus a "- " text prefix.
 */
package com.welrevia.stl.ui.credits.viewholders

import androidx.core.content.ContextCompat
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutTransactionDetailBinding
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import com.welrevia.stl.utils.extensions.toTitleCase
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import kotlin.math.absoluteValue

class CreditsEntryViewHolder(private val binding: LayoutTransactionDetailBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(data: CreditsDetailModel) {
        // Transaction Title
        binding.transactionTitle.text = data.title.replace("-", " ").toTitleCase()

        // Remarks
        binding.remarks.text = data.remarks

        // Transaction Amount
        binding.transactionAmount.text =
            binding.root.resources.getString(
                R.string.format_peso,
                data.amount.toDoubleOrNull()?.toCurrencyFormat() ?: "",
            )

        // Transaction Date
        binding.transactionDate.text = data.date.convertToDisplayDate()

        // Transaction Time
        binding.transactionTime.text = data.date.convertToDisplayTime()

        // Transaction Credit Amount
        val credits = data.creditAmount.toDoubleOrNull()
        // When creditAmount does not parse, this call sets neither the text nor the colour of the
        // creditAmount view.
        credits?.let {
            // Only values strictly above zero are shown as green. A zero credit takes the else
            // branch and shows in red with the "- " prefix.
            if (credits > 0.0) {
                binding.creditAmount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.green,
                    ),
                )
                val creditString = binding.root.resources.getString(
                    R.string.format_peso,
                    credits.absoluteValue.toCurrencyFormat(),
                )
                binding.creditAmount.text = creditString
            } else {
                binding.creditAmount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.red,
                    ),
                )
                val creditString = binding.root.resources.getString(
                    R.string.format_peso,
                    credits.absoluteValue.toCurrencyFormat(),
                )
                // The prefix adds the sign that absoluteValue removed. For example, -150.0 is
                // formatted as 150.0 and then shown as "- " plus the peso string.
                binding.creditAmount.text = "- $creditString"
            }
        }
    }

    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = LayoutTransactionDetailBinding.inflate(layoutInflater(), parent, false)
            return CreditsEntryViewHolder(binding)
        }
    }
}
