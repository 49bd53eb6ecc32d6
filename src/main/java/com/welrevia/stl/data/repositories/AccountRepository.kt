/*
 * Turns the payment account endpoints into callback calls. Each method builds a Call from
 * AuthenticatedService and enqueues it. The completion then gets either handleResponse's
 * conversion of the HTTP answer or an Exception result carrying the failure. No state is kept
 * between calls, so concurrent requests complete in whatever order their answers arrive, and
 * adding or deleting updates no list held here.
 */
package com.welrevia.stl.data.repositories

import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.models.AccountModel
import com.welrevia.stl.data.remote.response.PaymentAccountResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.payment_accounts.enums.PaymentAccountType
import com.welrevia.stl.utils.extensions.handleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Thin wrappers over the authenticated payment account endpoints. Each request reports exactly
 * one NetworkResult to its completion.
 */
class AccountRepository(private val authenticatedService: AuthenticatedService) {

    fun getAccounts(
        completion: (NetworkResult<PaginatedResponse<PaymentAccountResponse>?>) -> Unit
    ) {
        // Building the Call sends nothing; enqueue runs it off the calling thread and invokes
        // exactly one callback method.
        val accountsRequest = authenticatedService.getAccounts()
        accountsRequest.enqueue(object :
            Callback<PaginatedResponse<PaymentAccountResponse>> {
            override fun onResponse(
                call: Call<PaginatedResponse<PaymentAccountResponse>>,
                response: Response<PaginatedResponse<PaymentAccountResponse>>
            ) {
                // Every HTTP answer lands here, error statuses included; handleResponse decides
                // which NetworkResult it becomes.
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<PaymentAccountResponse>>,
                t: Throwable
            ) {
                // Reached when no HTTP answer could be used, e.g. there was no connection or the
                // converter rejected the body.
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * The new account is answered with the stored entry.
     */
    fun addAccount(
        type: PaymentAccountType,
        accountName: String,
        accountNumber: String,
        completion: (NetworkResult<PaymentAccountResponse>) -> Unit
    ) {
        // The type is sent as its key in the channel field; the name and number go as given, with
        // no trimming or checks here.
        val addAccountRequest = authenticatedService.addAccount(
            AccountModel(accountName = accountName, accountNumber = accountNumber, channel = type.key)
        )
        addAccountRequest.enqueue(object :
            Callback<PaymentAccountResponse> {
            override fun onResponse(
                call: Call<PaymentAccountResponse>,
                response: Response<PaymentAccountResponse>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaymentAccountResponse>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * The deleted account is answered with its former entry.
     */
    fun deleteAccount(
        id: Int,
        completion: (NetworkResult<PaymentAccountResponse>) -> Unit
    ) {
        // The id fills the path, e.g. 12 calls DELETE accounts/12; the Call is not kept, so it
        // cannot be cancelled later.
        authenticatedService.deleteAccount(id).enqueue(object :
            Callback<PaymentAccountResponse> {
            override fun onResponse(
                call: Call<PaymentAccountResponse>,
                response: Response<PaymentAccountResponse>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaymentAccountResponse>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

}
