/*
 * Holds an account's name, number and channel as a request body. Gson can serialize it through the
 * annotations, or toMap can turn it into a map. Both paths use the same key constants.
 */
package com.welrevia.stl.data.remote.models

import com.google.gson.annotations.SerializedName

data class AccountModel (

    @SerializedName(ACCOUNT_NAME)
    val accountName: String? = null,

    @SerializedName(ACCOUNT_NO)
    val accountNumber: String? = null,

    @SerializedName(CHANNEL)
    val channel: String? = null,

    ) : RequestBody {


    /**
     * Null fields are sent as empty strings, so all keys are always present, account_name first.
     */
    override fun toMap(): Map<String, Any> = linkedMapOf(
        ACCOUNT_NAME to (accountName ?: ""),
        ACCOUNT_NO to (accountNumber ?: ""),
        CHANNEL to (channel ?: ""),
    )

    /**
     * These key names are shared by the annotations and toMap, so renaming one changes both.
     * accountNumber goes out under account_no.
     */
    companion object {
        private const val ACCOUNT_NAME = "account_name"
        private const val ACCOUNT_NO = "account_no"
        private const val CHANNEL = "channel"
    }

}
