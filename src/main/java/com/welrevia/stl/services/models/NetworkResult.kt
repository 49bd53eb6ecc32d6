/*
 * Callers branch on the subclass: Success with possibly null data, Error or SessionExpired with an
 * Int code and a parsed ErrorResponse, or Exception wrapping a thrown error.
 */
package com.welrevia.stl.services.models

/**
 * The outcome of a request. Only Success carries data, so the other cases fit any NetworkResult.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T?) : NetworkResult<T>()
    data class Error(val errorCode: Int, val message: ErrorResponse) : NetworkResult<Nothing>()
    data class SessionExpired(val errorCode: Int, val message: ErrorResponse) : NetworkResult<Nothing>()
    data class Exception(val e: Throwable) : NetworkResult<Nothing>()
}
