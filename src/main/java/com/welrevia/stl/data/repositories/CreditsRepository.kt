/*
 * Fetches paged credit history and credit-request history, and submits new credit requests, each
 * through an enqueued call on the authenticated service. All three methods share one flow: an HTTP
 * reply is mapped by handleResponse into a NetworkResult, and a transport failure becomes
 * NetworkResult.Exception, both delivered through the completion lambda. The class holds no state
 * besides the service, so the calls are independent and may be made in any order or concurrently.
 */
package com.welrevia.stl.data.repositories

import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.models.CreditRequest
import com.welrevia.stl.data.remote.response.CreditsHistoryResponse
import com.welrevia.stl.data.remote.response.CreditsRequestHistoryResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.extensions.handleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditsRepository(private val authenticatedService: AuthenticatedService) {
    /**
     * The page defaults to 1 and is passed to the service unchanged. The completion type admits a
     * null PaginatedResponse, so callers must handle a result with no page.
     */
    fun creditsHistory(
        page: Int = 1,
        completion: (NetworkResult<PaginatedResponse<CreditsHistoryResponse>?>) -> Unit
    ) {
        val creditsHistoryRequest = authenticatedService.getCreditsHistory(page)
        creditsHistoryRequest.enqueue(object :
            Callback<PaginatedResponse<CreditsHistoryResponse>> {
            override fun onResponse(
                call: Call<PaginatedResponse<CreditsHistoryResponse>>,
                response: Response<PaginatedResponse<CreditsHistoryResponse>>
            ) {
                // The generic type of handleResponse is inferred from the completion parameter,
                // which here is the nullable paginated history.
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<CreditsHistoryResponse>>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * This follows the same flow as creditsHistory, but for the history of submitted credit
     * requests, again starting at page 1 by default.
     */
    fun creditsRequestHistory(
        page: Int = 1,
        completion: (NetworkResult<PaginatedResponse<CreditsRequestHistoryResponse>?>) -> Unit
    ) {
        val creditsRequestHistoryRequest = authenticatedService.getCreditsRequestHistory(page)
        creditsRequestHistoryRequest.enqueue(object :
            Callback<PaginatedResponse<CreditsRequestHistoryResponse>> {
            override fun onResponse(
                call: Call<PaginatedResponse<CreditsRequestHistoryResponse>>,
                response: Response<PaginatedResponse<CreditsRequestHistoryResponse>>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<CreditsRequestHistoryResponse>>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * This call is not paginated. It returns a single CreditsRequestHistoryResponse, the same
     * record type listed by creditsRequestHistory, and its completion type does not admit null.
     */
    fun creditsRequest(request: CreditRequest, completion: (NetworkResult<CreditsRequestHistoryResponse>) -> Unit) {
        val creditsRequest = authenticatedService.creditRequest(request)
        creditsRequest.enqueue(object :
            Callback<CreditsRequestHistoryResponse> {
            override fun onResponse(
                call: Call<CreditsRequestHistoryResponse>,
                response: Response<CreditsRequestHistoryResponse>
            ) {
                // Success and HTTP error mapping are both left to handleResponse. Nothing is
                // cached, so a caller showing request history must fetch it again to see the new
                // entry.
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<CreditsRequestHistoryResponse>,
                t: Throwable
            ) {
                // Connection and timeout errors arrive here rather than in onResponse, so they
                // reach the caller as Exception, never as Error.
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

}
