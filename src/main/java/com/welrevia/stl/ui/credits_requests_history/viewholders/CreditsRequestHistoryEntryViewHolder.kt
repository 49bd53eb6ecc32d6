/*
 * Fills one row of the credit request history list from a CreditsRequestHistoryModel. bindData
 * first writes the title, date, time and status text. It then maps the status string through
 * Status.toStatus to pick the icon and one color shared by the amount and the status. Last, it
 * formats the amount as a signed peso string. The nested Builder inflates the row layout and wraps
 * it in this holder.
 */
package com.welrevia.stl.ui.credits_requests_history.viewholders

import androidx.core.content.ContextCompat
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutCreditRequestDetailBinding
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import com.welrevia.stl.utils.extensions.toTitleCase
import kotlin.math.abs

class CreditsRequestHistoryEntryViewHolder(
    private val binding: LayoutCreditRequestDetailBinding
) : BaseViewHolder(binding.root) {

    /**
     * Every call rewrites each view it touches except transactionAmount's text, which keeps its
     * earlier value when amount is not a number.
     */
    fun bindData(data: CreditsRequestHistoryModel) {
        with(binding) {
            // Hyphens become spaces before toTitleCase runs.
            transactionTitle.text = data.operation.replace("-", " ").toTitleCase()
            // Date and time both come from the same data.date string, formatted two ways.
            transactionDate.text = data.date.convertToDisplayDate()
            transactionTime.text = data.date.convertToDisplayTime()
            status.text = data.status.toTitleCase()

            // Each branch sets the icon and gives transactionAmount and status the same color:
            // amber for pending, green for approved, red for denied.
            when (Status.toStatus(data.status)) {
                Status.PENDING -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_time
                        )
                    )
                    transactionAmount.setTextColor(
                        ContextCompat.getColor(root.context, R.color.amber_500)
                    )
                    status.setTextColor(
                        ContextCompat.getColor(root.context, R.color.amber_500)
                    )
                }

                Status.APPROVED -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_check
                        )
                    )
                    transactionAmount.setTextColor(
                        ContextCompat.getColor(root.context, R.color.green)
                    )
                    status.setTextColor(
                        ContextCompat.getColor(root.context, R.color.green)
                    )
                }

                Status.DENIED -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_error
                        )
                    )
                    transactionAmount.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.red
                        )
                    )
                    status.setTextColor(
                        ContextCompat.getColor(root.context, R.color.red)
                    )
                }
            }

            // Example: "150" parses to 150.0, which is above zero, so it shows the peso format of
            // 150. "-150" shows the same digits through abs, with "- " in front. Zero also takes
            // the else branch and gets the "- " prefix.
            data.amount.toDoubleOrNull()?.let { amount ->
                when {
                    amount > 0.0 -> {
                        transactionAmount.text = root.resources.getString(
                            R.string.format_peso,
                            abs(amount).toCurrencyFormat()
                        )
                    }

                    else -> transactionAmount.text = "- " + root.resources.getString(
                        R.string.format_peso,
                        abs(amount).toCurrencyFormat()
                    )
                }
            }
        }
    }

    /**
     * key holds the lowercase string that toStatus compares against.
     */
    enum class Status(private val key: String) {
        PENDING("pending"),
        APPROVED("approved"),
        DENIED("denied");

        companion object {
            // Unknown keys fall back to DENIED
            fun toStatus(key: String): Status {
                // The comparison is exact and case-sensitive, so "Approved" does not match
                // "approved" and is treated as DENIED.
                return when (key) {
                    PENDING.key -> PENDING
                    DENIED.key -> DENIED
                    APPROVED.key -> APPROVED
                    else -> {
                        DENIED
                    }
                }
            }
        }
    }

    class Builder : BaseViewHolderBuilder() {
        /**
         * layoutInflater() and parent come from BaseViewHolderBuilder; attachToRoot is false so
         * the list adds the view itself.
         */
        override fun build(): BaseViewHolder {
            return CreditsRequestHistoryEntryViewHolder(
                LayoutCreditRequestDetailBinding.inflate(
                    layoutInflater(), parent, false
                )
            )
        }
    }
}
