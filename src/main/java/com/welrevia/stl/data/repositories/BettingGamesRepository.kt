/*
 * Four callback wrappers with the same shape: build the Call, enqueue it, and pass the completion
 * either the handled response or an Exception for a transport failure. Games, bets and history go
 * through the authenticated service. Results go through the client that holds no authentication
 * storage. The two paged methods pass the page straight into the query and leave it to the caller
 * to decide, from the payload's meta, whether another page exists.
 */
package com.welrevia.stl.data.repositories

import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.data.remote.models.BetGame
import com.welrevia.stl.data.remote.response.BetGameResponse
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.data.remote.response.GamesResponse
import com.welrevia.stl.data.remote.response.ResultsResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.extensions.handleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Thin wrappers over the game, bet and result endpoints. Results are public, so they go through
 * the public service; everything else needs the token. Each request reports exactly one
 * NetworkResult to its completion.
 */
class BettingGamesRepository(
    private val publicService: PublicService,
    private val authenticatedService: AuthenticatedService
) {

    /**
     * Answered with a bare list rather than a page, so there is no page to request.
     */
    fun getGames(completion: (NetworkResult<List<GamesResponse>>) -> Unit) {
        val gamesRequest = authenticatedService.getGames()
        gamesRequest.enqueue(object :
            Callback<List<GamesResponse>> {
            override fun onResponse(
                call: Call<List<GamesResponse>>,
                response: Response<List<GamesResponse>>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<List<GamesResponse>>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * A successful NetworkResult covers the whole request. Whether each bet was accepted is in
     * results, where every entry has its own isSuccessful, message, out_of_stock and blocked.
     */
    fun betGame(input: BetGame, completion: (NetworkResult<BetGameResponse>) -> Unit) {
        val betRequest = authenticatedService.betGame(input)
        betRequest.enqueue(object :
            Callback<BetGameResponse> {
            override fun onResponse(
                call: Call<BetGameResponse>,
                response: Response<BetGameResponse>
            ) {
                // Error statuses also land here; handleResponse decides the NetworkResult.
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<BetGameResponse>,
                t: Throwable
            ) {
                // Covers no connection and bodies the converter rejected; after a dropped
                // connection the client cannot tell whether the bet was stored.
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * Page defaults to 1 when omitted. The paginated payload may arrive as null inside the result.
     */
    fun getResults(
        page: Int = 1,
        completion: (NetworkResult<PaginatedResponse<ResultsResponse>?>) -> Unit
    ) {
        // Goes through the client built without the authentication storage.
        val resultsRequest = publicService.getResults(page)
        resultsRequest.enqueue(object :
            Callback<PaginatedResponse<ResultsResponse>> {
            override fun onResponse(
                call: Call<PaginatedResponse<ResultsResponse>>,
                response: Response<PaginatedResponse<ResultsResponse>>
            ) {
                // The page is sent unchecked, so 0, negatives or one past lastPage are left to the
                // server to answer.
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<ResultsResponse>>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * Same flow as getResults, for the user's own bets.
     */
    fun getHistory(
        page: Int = 1,
        completion: (NetworkResult<PaginatedResponse<BetGameTransactionResponse>?>) -> Unit
    ) {
        // Unlike getResults, this goes through the authenticated client; the page is likewise sent
        // unchecked.
        val historyRequest = authenticatedService.getHistory(page)
        historyRequest.enqueue(object :
            Callback<PaginatedResponse<BetGameTransactionResponse>> {
            override fun onResponse(
                call: Call<PaginatedResponse<BetGameTransactionResponse>>,
                response: Response<PaginatedResponse<BetGameTransactionResponse>>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(
                call: Call<PaginatedResponse<BetGameTransactionResponse>>,
                t: Throwable
            ) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

}
