/*
 * Wraps the sign-up, login and current-user calls in enqueued Retrofit callbacks and turns each
 * outcome into a NetworkResult handed to a completion lambda. Login chains two requests: when it
 * succeeds, it stores the returned token and then runs getUserDetails, whose reply decides whether
 * user details are saved to or removed from UserAuthenticationStorage. A transport failure becomes
 * NetworkResult.Exception. A non-success reply becomes Error, carrying the Gson-parsed
 * ErrorResponse or, if that parse gives null, the HTTP status message.
 */
package com.welrevia.stl.data.repositories

import com.google.gson.Gson
import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.data.remote.models.Login
import com.welrevia.stl.data.remote.models.SignUp
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.services.models.ErrorResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.utils.extensions.handleResponse
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticationRepository(private val gson: Gson,
                               private val publicService: PublicService,
                               private val authenticatedService: AuthenticatedService,
                               private val userAuthenticationStorage: UserAuthenticationStorage) {

    /**
     * The result arrives asynchronously through completion. A 401 becomes SessionExpired and
     * leaves stored details alone, while any other non-success code clears them first. For
     * example, a 500 calls removeUserDetails and then completes with Error(500, parsed body).
     */
    fun getUserDetails(completion: (NetworkResult<UserDetailsResponse>) -> Unit) {
        authenticatedService.authenticate().enqueue(object : Callback<UserDetailsResponse> {
            override fun onResponse(
                call: Call<UserDetailsResponse>,
                response: Response<UserDetailsResponse>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { userAuthenticationStorage.saveUserDetails(it) }
                    // If the successful body is null, the save step is skipped and Success carries
                    // null data.
                    completion(NetworkResult.Success(data = response.body()))
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    completion(NetworkResult.SessionExpired(errorCode = response.code(),
                        message = ErrorResponse(response.message())
                    ))
                } else {
                    userAuthenticationStorage.removeUserDetails()

                    // The body is deserialized as ErrorResponse. The elvis fallback is used only
                    // when Gson returns null.
                    completion(NetworkResult.Error(
                            errorCode = response.code(),
                            message = gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                                ?: ErrorResponse(response.message())))
                }
            }

            override fun onFailure(call: Call<UserDetailsResponse>, t: Throwable) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * The sign-up fields are sent as a map, and mapping the reply is left entirely to
     * handleResponse. Nothing is written to UserAuthenticationStorage here.
     */
    fun register(register: SignUp, completion: (NetworkResult<UserDetailsResponse>) -> Unit) {
        val registerRequest = publicService.register(register.toMap())
        registerRequest.enqueue(object : Callback<UserDetailsResponse> {
            override fun onResponse(
                call: Call<UserDetailsResponse>,
                response: Response<UserDetailsResponse>
            ) {
                completion(response.handleResponse())
            }

            override fun onFailure(call: Call<UserDetailsResponse>, t: Throwable) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

    /**
     * The completion is typed for user details, not the token. A successful login only reports
     * back after the follow-up getUserDetails call has finished.
     */
    fun login(login: Login, completion: (NetworkResult<UserDetailsResponse>) -> Unit) {
        val loginRequest = publicService.login(login.toMap())
        loginRequest.enqueue(object : Callback<UserAuthenticatedTokenResponse> {
            override fun onResponse(
                call: Call<UserAuthenticatedTokenResponse>,
                response: Response<UserAuthenticatedTokenResponse>
            ) {
                if (response.isSuccessful) {
                    // The token is written before the details request is enqueued. A null body
                    // skips the save, yet getUserDetails is still called.
                    response.body()?.let { userAuthenticationStorage.saveAuthenticatedToken(it) }
                    // An expired session right after login is reported as a plain error
                    getUserDetails {
                        // Each branch copies the fields of the details result into a new
                        // NetworkResult of the same kind, so the caller gets the details outcome
                        // rather than the login reply.
                        when (it) {
                            is NetworkResult.Error -> {
                                completion(NetworkResult.Error(errorCode = it.errorCode, message = it.message))
                            }
                            is NetworkResult.Exception -> {
                               completion(NetworkResult.Exception(e = it.e))
                            }
                            is NetworkResult.Success -> completion(NetworkResult.Success(data = it.data))

                            is NetworkResult.SessionExpired -> completion(NetworkResult.Error(errorCode = it.errorCode, message = it.message))
                        }
                    }
                } else {
                    // A rejected login, such as a 400 for bad credentials, clears any stored token
                    // before the error is reported.
                    userAuthenticationStorage.removeAuthenticatedToken()
                    completion(NetworkResult.Error(
                        errorCode = response.code(),
                        message = gson.fromJson(
                            response.errorBody()?.charStream(),
                            ErrorResponse::class.java
                        ) ?: ErrorResponse(response.message())))
                }
            }

            // Unlike the HTTP error branch above, a transport failure here leaves the stored token
            // untouched.
            override fun onFailure(call: Call<UserAuthenticatedTokenResponse>, t: Throwable) {
                completion(NetworkResult.Exception(e = t))
            }

        })
    }

}
