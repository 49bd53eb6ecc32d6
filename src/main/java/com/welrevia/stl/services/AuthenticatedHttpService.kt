/*
 * Builds one OkHttpClient for authenticated calls, with 30-second read and connect timeouts,
 * HTTP/1.1 only, and either cleartext or modern TLS connections. Two application interceptors run
 * in the order they are added, so the logging interceptor sees each request before the second one
 * adds Accept, User-Agent and bearer Authorization headers. The token is read from storage on
 * every request, so a token saved after the client is built is used on the next call.
 */
package com.welrevia.stl.services

import com.welrevia.stl.BuildConfig
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.utils.extensions.removeSpaces
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol

class AuthenticatedHttpService(
    loggingInterceptor: LoggingInterceptor,
    userAuthenticationStorage: UserAuthenticationStorage
) {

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
        httpBuilder.addInterceptor { chain ->
            val original = chain.request()
            // header() replaces any existing value with the same name, so these three headers
            // override whatever the caller set; the User-Agent takes the form "AppName/1.2" with
            // spaces removed from the name.
            val onlineRequest = original.newBuilder().header("Accept", "application/json")
                .header(
                    "User-Agent", String.format(
                        "%s/%s",
                        BuildConfig.APPNAME.removeSpaces(),
                        BuildConfig.VERSION_NAME
                    )
                )
                .header(
                    "Authorization",
                    "Bearer " + userAuthenticationStorage.getAuthenticatedToken()
                )
                .build()
            // The rebuilt request is passed down the chain, and the original request object is
            // left unchanged.
            chain.proceed(onlineRequest)
        }

        httpClient = httpBuilder.build()
    }

}
