/*
 * Retrofit declares each endpoint as a method returning an unexecuted Call, which the repositories
 * enqueue. Paths are relative to the base URL the service was created with. Paged list endpoints
 * take the page as a query parameter and answer with a PaginatedResponse, whereas games comes back
 * as a bare list. Request bodies go through the shared Gson converter.
 */
package com.welrevia.stl.data.remote

import com.welrevia.stl.data.remote.models.AccountModel
import com.welrevia.stl.data.remote.models.BetGame
import com.welrevia.stl.data.remote.models.CreditRequest
import com.welrevia.stl.data.remote.response.BetGameResponse
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.data.remote.response.CreditsHistoryResponse
import com.welrevia.stl.data.remote.response.CreditsRequestHistoryResponse
import com.welrevia.stl.data.remote.response.GamesResponse
import com.welrevia.stl.data.remote.response.PaymentAccountResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints that need the bearer token. Bodies are the request models, sent as JSON.
 */
interface AuthenticatedService {

    @GET("user")
    fun authenticate(): Call<UserDetailsResponse>

    @GET("games")
    fun getGames(): Call<List<GamesResponse>>

    @POST("bet")
    fun betGame(@Body body: BetGame): Call<BetGameResponse>

    /**
     * The page becomes ?page=N, e.g. page 3 requests bets?page=3; no bound is checked here.
     */
    @GET("bets")
    fun getHistory(@Query("page") page: Int): Call<PaginatedResponse<BetGameTransactionResponse>>

    @GET("credits/history")
    fun getCreditsHistory(@Query("page") page: Int): Call<PaginatedResponse<CreditsHistoryResponse>>

    @GET("credits/requests")
    fun getCreditsRequestHistory(@Query("page") page: Int): Call<PaginatedResponse<CreditsRequestHistoryResponse>>

    /**
     * Same path as the GET above; the created request comes back in the shape of a history entry.
     */
    @POST("credits/requests")
    fun creditRequest(@Body body: CreditRequest): Call<CreditsRequestHistoryResponse>

    /**
     * Paginated in shape, but it takes no page parameter.
     */
    @GET("accounts")
    fun getAccounts(): Call<PaginatedResponse<PaymentAccountResponse>>

    @POST("accounts")
    fun addAccount(@Body body: AccountModel): Call<PaymentAccountResponse>

    @DELETE("accounts/{id}")
    fun deleteAccount(@Path("id") id: Int): Call<PaymentAccountResponse>
}
