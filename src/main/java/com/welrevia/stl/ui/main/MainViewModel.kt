/*
 * Keeps the signed-in user's state for the main screen. loadUserDetails reads the stored user and
 * posts it, or null when none is stored. executeLogout deletes the stored user and token, then
 * posts a one-time Event carrying true.
 */
package com.welrevia.stl.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.storage.UserAuthenticationStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val storage: UserAuthenticationStorage) : BaseViewModel() {
    private val _logoutUser: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val logoutUser: LiveData<Event<Boolean>> get() = _logoutUser

    private val _userDetails = MutableLiveData<UserDetailsResponse?>()
    val userDetails: LiveData<UserDetailsResponse?> get() = _userDetails

    fun loadUserDetails() {
        showLoader()
        // The lookup is synchronous, so the loader is hidden again straight away.
        val userDetails = storage.getUserDetails()
        if (userDetails != null) {
            hideLoader()
            // postValue delivers on the main thread later, so observers see the value after this
            // call returns.
            _userDetails.postValue(userDetails)
        } else {
            hideLoader()
            _userDetails.postValue(null)
        }
    }

    fun executeLogout() {
        showLoader()
        storage.removeUserDetails()
        // Both the details and the token are removed before the event is posted.
        storage.removeAuthenticatedToken()
        _logoutUser.postValue(Event(true))
    }
}
