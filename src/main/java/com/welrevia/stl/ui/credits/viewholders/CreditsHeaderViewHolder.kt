/*
 * Shows the bet credits and withdrawable amount strings as given, with no formatting. Taps on the
 * cash-in, cash-out and history buttons go to optional callbacks. A callback is looked up at click
 * time, so it may be set before or after bindData. A null callback makes the tap do nothing.
 */
package com.welrevia.stl.ui.credits.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutTransactionHeaderBinding
import com.welrevia.stl.ui.credits.models.CreditsHeaderModel

class CreditsHeaderViewHolder(val binding: LayoutTransactionHeaderBinding): BaseViewHolder(binding.root) {

    var onClickCashIn: (() -> Unit)? = null
    var onClickCashOut: (() -> Unit)? = null
    var onClickHistory: (() -> Unit)? = null

    fun bindData(data: CreditsHeaderModel) {
        binding.betCredits.text = data.betCredits
        binding.withdrawableAmount.text = data.withdrawableAmount
        // setOnClickListener replaces the previous listener, so repeated binds do not stack
        // handlers.
        binding.cashIn.setOnClickListener {
            onClickCashIn?.invoke()
        }
        binding.cashOut.setOnClickListener {
            onClickCashOut?.invoke()
        }
        binding.history.setOnClickListener {
            onClickHistory?.invoke()
        }
    }

    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding = LayoutTransactionHeaderBinding.inflate(
                layoutInflater(),
                parent,
                false,
            )
            return CreditsHeaderViewHolder(binding)
        }
    }
}
