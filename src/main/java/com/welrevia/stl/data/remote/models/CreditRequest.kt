/*
 * Carries an amount, an operation and an account's name and number as a request body, sent either
 * through the Gson annotations or as toMap's ordered map.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class CreditRequest(
    @SerializedName(AMOUNT)
    val amount: Int? = null,
    @SerializedName(OPERATION)
    val operation: String? = null,
    @SerializedName(ACCOUNT_NAME)
    val accountName: String? = null,
    @SerializedName(ACCOUNT_NUMBER)
    val accountNumber: String? = null
) : RequestBody {

    /**
     * linkedMapOf keeps insertion order (amount, operation, account_name, account_no), and every
     * key is present, with a null amount becoming 0 and null strings becoming "".
     */
    override fun toMap(): Map<String, Any> = linkedMapOf(
        AMOUNT to (amount ?: 0),
        OPERATION to (operation ?: ""),
        ACCOUNT_NAME to (accountName ?: ""),
        ACCOUNT_NUMBER to (accountNumber ?: "")
    )

    companion object {
        private const val AMOUNT = "amount"
        private const val OPERATION = "operation"
        private const val ACCOUNT_NAME = "account_name"
        // accountNumber uses the wire key account_no, the same key AccountModel sends.
        private const val ACCOUNT_NUMBER = "account_no"
    }
}
