/*
 * Observes Event wrappers and calls the callback only with content that getContentIfNotHandled
 * returns as non-null.
 */
package com.welrevia.stl.common

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
