/*
 * Maps a Retrofit response to a NetworkResult: success carries the body (possibly null), 401
 * becomes SessionExpired, and other failures carry an error parsed from the error body.
 */
package com.welrevia.stl.utils.extensions

import com.welrevia.stl.services.models.ErrorResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.GsonUtils
import retrofit2.Response
import java.net.HttpURLConnection

fun <T> Response<T>.handleResponse(): NetworkResult<T> {
    return if (this.isSuccessful) {
        NetworkResult.Success(this.body())
    } else if (this.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        NetworkResult.SessionExpired(this.code(), ErrorResponse(this.message()))
    } else {
        try {
            val errorResponse = GsonUtils.gson().fromJson(this.errorBody()?.charStream(), ErrorResponse::class.java)
            // An empty error body parses to null, so the status message is used; any parsing
            // exception gives the fixed message.
            NetworkResult.Error(this.code(), errorResponse ?: ErrorResponse(this.message()))
        } catch (e: Exception) {
            NetworkResult.Error(this.code(), ErrorResponse("Unknown response error. Please contact system administrator."))
        }
    }
}
