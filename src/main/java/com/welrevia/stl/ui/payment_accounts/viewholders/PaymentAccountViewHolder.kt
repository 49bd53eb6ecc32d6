/*
 * Shows one payment account row and reports taps on its delete button. bindData fills in the name,
 * number and icon and wires the button, and Builder inflates the row layout without attaching it
 * to the parent.
 */
package com.welrevia.stl.ui.payment_accounts.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutPaymentAccountDetailBinding
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel

class PaymentAccountViewHolder(
    private val binding: LayoutPaymentAccountDetailBinding,
) : BaseViewHolder(binding.root) {
    var onDelete: ((data: PaymentAccountModel) -> Unit)? = null

    fun bindData(data: PaymentAccountModel) {
        binding.accountName.setText(data.accountName)
        binding.accountNumber.setText(data.accountNumber)
        binding.icon.setImageResource(data.type.icon)
        binding.buttonDelete.setOnClickListener {
            // Taps on rows whose id is zero or negative do nothing.
            if (data.id > 0) {
                // onDelete is read at tap time, so a handler set after binding still applies; when
                // it is null the tap does nothing.
                onDelete?.invoke(data)
            }
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return PaymentAccountViewHolder(
                binding =
                    LayoutPaymentAccountDetailBinding.inflate(
                        layoutInflater(),
                        parent,
                        false,
                    ),
            )
        }
    }
}
