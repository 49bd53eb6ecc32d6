/*
 * Holds a ready HttpLoggingInterceptor set to the BODY level. Each instance of the class creates
 * its own interceptor.
 */
package com.welrevia.stl.services

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs request and response lines, headers and bodies.
 */
class LoggingInterceptor {

    val interceptor: Interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
}
