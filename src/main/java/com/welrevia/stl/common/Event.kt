/*
 * The flag flips on the first read, so every later reader, such as a new observer receiving a
 * redelivered value, sees null and does nothing.
 */
package com.welrevia.stl.common

/**
 * Wraps a value that should be acted on once, e.g. a toast or a navigation.
 */
open class Event<T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time, then null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
