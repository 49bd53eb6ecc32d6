/*
 * Lists the two credit request operations, each mapped to a lowercase string key.
 */
package com.welrevia.stl.ui.credits_request

/**
 * key is the operation value sent with a credit request.
 */
enum class CreditsRequestOperation(val key: String) {
    CASH_IN("cash_in"),
    CASH_OUT("cash_out"),
}
