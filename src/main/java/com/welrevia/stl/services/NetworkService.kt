/*
 * Holds one Retrofit instance over the given OkHttpClient and creates API interfaces from it,
 * using the same client and converters for every service.
 */
package com.welrevia.stl.services

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkService
    (okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory) {

    private val retrofit: Retrofit

    companion object {
        private const val BASE_URL = "https://lotto-api.example/api/"
    }

    init {
        // Retrofit tries converter factories in registration order, so Gson is asked before the
        // scalars converter; the base URL can be overridden with the "stl.base.url" system
        // property.
        retrofit = Retrofit.Builder().addConverterFactory(gsonConverterFactory).addConverterFactory(
            ScalarsConverterFactory.create()
        )
            .client(okHttpClient).baseUrl(System.getProperty("stl.base.url", BASE_URL)).build()
    }

    // Each call builds a new proxy, but every proxy shares the same Retrofit instance and base
    // URL.
    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
