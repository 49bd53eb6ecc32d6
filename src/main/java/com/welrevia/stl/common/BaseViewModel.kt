/*
 * Each call wraps its value in a new Event, so an observer that reads through
 * getContentIfNotHandled acts on it once, even when the LiveData redelivers its last value to a
 * new observer. The loader has separate show and hide streams, and their true payload only marks
 * that the call happened. If two posts arrive before the main thread runs, only the later one is
 * delivered.
 */
package com.welrevia.stl.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrevia.stl.ui.main.UserRoles

/**
 * Events observed by BaseFragment. Values are posted, so these can be called from any thread.
 */
abstract class BaseViewModel : ViewModel() {

    private val _showLoader = MutableLiveData<Event<Boolean>>()
    val showLoader: LiveData<Event<Boolean>> = _showLoader

    private val _hideLoader = MutableLiveData<Event<Boolean>>()
    val hideLoader: LiveData<Event<Boolean>> = _hideLoader

    private val _eventToast = MutableLiveData<Event<String>>()
    val eventToast: LiveData<Event<String>> = _eventToast

    private val _updateNavigation = MutableLiveData<Event<UserRoles>>()
    val updateNavigation: LiveData<Event<UserRoles>> = _updateNavigation

    private val _sessionExpired = MutableLiveData<Event<Boolean>>()
    val sessionExpired: LiveData<Event<Boolean>> = _sessionExpired

    fun showLoader() {
        _showLoader.postValue(Event(true))
    }

    fun hideLoader() {
        _hideLoader.postValue(Event(true))
    }

    fun showToast(message: String) {
        _eventToast.postValue(Event(message))
    }

    fun userSessionExpired() {
        _sessionExpired.postValue(Event(true))
    }

    fun setUserRole(role: UserRoles) {
        _updateNavigation.postValue(Event(role))
    }
}
