/*
 * Adds a payment account and reports the result to the screen through LiveData. addAccount raises
 * the loader, then calls the repository inside viewModelScope and handles its result in a
 * callback. Each NetworkResult case gets its own response, and then the loader is cleared. The
 * screen watches dialogLoader for the spinner and navigateBack to close once an account is added.
 */
package com.welrevia.stl.ui.payment_accounts_add

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.repositories.AccountRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.payment_accounts.enums.PaymentAccountType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentAccountsAddViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val resources: Resources
) : BaseViewModel() {
    /**
     * Set to true before the repository call and to false after its callback has handled any
     * result, so the spinner covers the whole request.
     */
    private val _dialogLoader = MutableLiveData<Event<Boolean>>()
    val dialogLoader: LiveData<Event<Boolean>> = _dialogLoader

    /**
     * Only posted on success, so the screen stays open after errors and the user can retry.
     */
    private val _navigateBack = MutableLiveData<Event<Boolean>>()
    val navigateBack: LiveData<Event<Boolean>> = _navigateBack


    fun addAccount(
        type: PaymentAccountType,
        accountName: String,
        accountNumber: String
    ) {
        _dialogLoader.postValue(Event(true))
        viewModelScope.launch {
            // The result arrives in this callback, not as a return value, so all UI updates happen
            // inside it.
            accountRepository.addAccount(type, accountName, accountNumber) {
                when(it) {
                    //show successful message
                    is NetworkResult.Success -> {
                        // If the response has no data, the success toast is skipped but the screen
                        // still navigates back.
                        it.data?.let { response ->
                            showToast(
                                resources.getString(
                                    R.string.text_account_successfully_added, response.displayAccount()
                                )
                            )
                        }
                        _navigateBack.postValue(Event(true))
                    }
                    //show redirect to login screen
                    is NetworkResult.SessionExpired -> { userSessionExpired() }
                    //show error message
                    is NetworkResult.Error -> {
                        // An error with no message text shows no toast at all.
                        it.message.message?.let { message -> showToast(message) }
                    }
                    //show error message
                    is NetworkResult.Exception -> {
                        it.e.localizedMessage?.let { message -> showToast(message) }
                    }
                }
                // This runs after the when for every case, including session expiry, so the loader
                // never stays up after a response.
                viewModelScope.launch(Dispatchers.Main) {
                    _dialogLoader.postValue(Event(false))
                }
            }
        }
    }
}
