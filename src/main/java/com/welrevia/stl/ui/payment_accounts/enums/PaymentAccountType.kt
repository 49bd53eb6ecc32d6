/*
 * Lists the payment account kinds, each with a lookup key, display label and logo drawable, and
 * finds an entry by its key.
 */
package com.welrevia.stl.ui.payment_accounts.enums

import androidx.annotation.DrawableRes
import com.welrevia.stl.R

enum class PaymentAccountType(
    val key: String,
    val label: String,
    @DrawableRes val icon: Int,
) {
    GCASH(
        key = "PH_GCASH",
        label = "GCash",
        icon = R.drawable.gcash_logo,
    ),
    ;

    companion object {
        private val map = entries.associateBy(PaymentAccountType::key)

        /**
         * Returns null for any string that is not exactly one of the entries' keys.
         */
        fun getKey(type: String): PaymentAccountType? {
            return map[type]
        }
    }
}
