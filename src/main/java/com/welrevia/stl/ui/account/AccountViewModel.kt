/*
 * Loads the user's details for the account screen and exposes them as LiveData. It fetches through
 * the repository, then reads the result back from the encrypted storage. A cache whose entries
 * expire after five minutes gates the fetches: while its entry is alive, getData posts the stored
 * details again without fetching.
 */
package com.welrevia.stl.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.storage.UserAuthenticationStorage
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.collections4.map.PassiveExpiringMap

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val userAuthenticationStorage: UserAuthenticationStorage,
) : BaseViewModel() {

    /**
     * Entries expire five minutes after they are put.
     */
    private val cache: PassiveExpiringMap<String, UserDetailsResponse> =
        PassiveExpiringMap(5, TimeUnit.MINUTES)

    private val _availableCredits = MutableLiveData<UserDetailsResponse>()
    val availableCredits: LiveData<UserDetailsResponse> = _availableCredits

    fun getData() {
        // While the cache entry is alive, the stored details are posted; otherwise they are fetched again
        cache[CACHE_KEY]?.let {
            // If storage holds nothing, this let gives null and the elvis still starts a fetch,
            // even though the cache entry is alive.
            userAuthenticationStorage.getUserDetails()?.let {
                _availableCredits.postValue(it)
            }
        } ?: fetchAvailableCredits()
    }

    fun clearData() {
        cache.clear()
    }

    private fun fetchAvailableCredits() {
        showLoader()
        viewModelScope.launch {
            authenticationRepository.getUserDetails {
                userAuthenticationStorage.getUserDetails()?.let {
                    _availableCredits.postValue(it)
                    // Storing the details in the cache starts the five-minute window in which
                    // getData skips the network.
                    cache[CACHE_KEY] = it
                }
                // hideLoader is run on the main dispatcher.
                viewModelScope.launch(Dispatchers.Main) {
                    hideLoader()
                }
            }
        }
    }

    companion object {
        /**
         * Resolves to "cache_AccountViewModel".
         */
        private val CACHE_KEY = "cache_${AccountViewModel::class.simpleName}"
    }
}
