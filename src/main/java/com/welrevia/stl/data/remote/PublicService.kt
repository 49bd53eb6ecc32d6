/*
 * Endpoints callable without a token. register and login take plain string maps that Gson writes
 * as JSON objects, so the keys sent are whatever the caller puts in the map. login answers with
 * the token.
 */
package com.welrevia.stl.data.remote

import com.welrevia.stl.data.remote.response.ResultsResponse
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.data.remote.response.pagination.PaginatedResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints that need no token. Bodies are sent as JSON.
 */
interface PublicService {

    @POST("register")
    fun register(@Body body: Map<String, String>): Call<UserDetailsResponse>

    @POST("login")
    fun login(@Body body: Map<String, String>): Call<UserAuthenticatedTokenResponse>

    @GET("results")
    fun getResults(@Query("page") page: Int): Call<PaginatedResponse<ResultsResponse>>
}
