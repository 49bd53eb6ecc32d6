/*
 * Builds an OkHttpClient for calls that carry no token. It uses the same setup as the
 * authenticated client: 30-second timeouts, HTTP/1.1 only, cleartext or modern TLS, and a pool
 * that keeps no idle connections. Requests pass through the logging interceptor first and then one
 * that sets Accept and User-Agent headers. No Authorization header is added, so endpoints that
 * need a token must use the authenticated client.
 */
package com.welrevia.stl.services

import com.welrevia.stl.BuildConfig
import com.welrevia.stl.utils.extensions.removeSpaces
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol

class PublicHttpService(private val loggingInterceptor: LoggingInterceptor) {

    val httpClient: OkHttpClient

    companion object {
        private const val READ_TIMEOUT = 30L
        private const val CONNECTION_TIMEOUT = 30L
    }

    init {
        val httpBuilder =
            OkHttpClient.Builder().readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS).connectionPool(
                    ConnectionPool(
                        0,
                        5,
                        TimeUnit.MINUTES
                    )
                )
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectionSpecs(
                    listOf(
                        ConnectionSpec.CLEARTEXT,
                        ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .allEnabledTlsVersions()
                            .allEnabledCipherSuites()
                            .build()
                    )
                )


        httpBuilder.addInterceptor(loggingInterceptor.interceptor)
        // This runs after the logging interceptor, so the logged request does not yet carry these
        // headers.
        httpBuilder.addInterceptor { chain ->
            val original = chain.request()
            // header() replaces any value the caller set for Accept or User-Agent.
            val onlineRequest = original.newBuilder().header("Accept", "application/json")
                .header(
                    "User-Agent", String.format(
                        "%s/%s",
                        BuildConfig.APPNAME.removeSpaces(),
                        BuildConfig.VERSION_NAME
                    )
                ).build()
            // Only the rebuilt copy is sent on; the original request is left unchanged.
            chain.proceed(onlineRequest)
        }

        httpClient = httpBuilder.build()
    }

}
