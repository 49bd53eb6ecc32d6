/*
 * Backs a screen that sends credit cash-in or cash-out requests and loads the user's payment
 * accounts, reporting through one-shot Event LiveData. requestCredit builds a CreditRequest and
 * sends it via CreditsRepository; on success it emits either a checkout URL for a browser or a
 * success flag. getPaymentAccounts rebuilds itemsModel from AccountRepository and publishes it to
 * items. Both methods post the loader first and hide it after the repository callback handles its
 * result; errors become toasts and an expired session goes to userSessionExpired.
 */
package com.welrevia.stl.ui.credits_request

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.remote.models.CreditRequest
import com.welrevia.stl.data.repositories.AccountRepository
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CreditsRequestViewModel @Inject constructor(
    private val creditsRepository: CreditsRepository,
    private val accountRepository: AccountRepository,
): BaseViewModel() {
    private val _dialogLoader = MutableLiveData<Event<Boolean>>()
    val dialogLoader: LiveData<Event<Boolean>> = _dialogLoader

    private val _isSuccess = MutableLiveData<Event<Boolean>>()
    val isSuccess: LiveData<Event<Boolean>> = _isSuccess

    /**
     * Backing list that getPaymentAccounts fills and then posts to items itself after each load.
     */
    private val itemsModel = mutableListOf<PaymentAccountModel>()
    private val _items = MutableLiveData<List<PaymentAccountModel>>()
    val items: LiveData<List<PaymentAccountModel>> = _items

    private val _checkoutBrowser = MutableLiveData<Event<String>>()
    val checkoutBrowser: LiveData<Event<String>> = _checkoutBrowser

    fun requestCredit(
        operation: CreditsRequestOperation,
        amount: Int,
        account: PaymentAccountModel? = null,
    ) {
        // Posted before the coroutine starts so the loader appears at once.
        _dialogLoader.postValue(Event(true))
        viewModelScope.launch {
            val request = when (operation) {
                CreditsRequestOperation.CASH_IN -> {
                    // Cash-in sends only the amount and operation key; any account passed in is
                    // ignored.
                    CreditRequest(amount = amount, operation = CreditsRequestOperation.CASH_IN.key)
                }
                CreditsRequestOperation.CASH_OUT -> {
                    // If account is null, accountName and accountNumber are sent as null.
                    CreditRequest(
                        amount = amount,
                        operation = CreditsRequestOperation.CASH_OUT.key,
                        accountName = account?.accountName,
                        accountNumber = account?.accountNumber
                    )
                }
            }
            creditsRepository.creditsRequest(request) { result ->
                when (result) {
                    is NetworkResult.Error -> {
                        result.message.message?.let { showToast(it) }
                    }
                    is NetworkResult.Exception -> {
                        result.e.localizedMessage?.let { showToast(it) }
                    }
                    is NetworkResult.SessionExpired -> {
                        userSessionExpired()
                    }
                    is NetworkResult.Success -> {
                        // Missing data or invoiceUrl becomes an empty string, which fails
                        // isNotBlank and so skips the checkout branch.
                        val url = result.data?.invoiceUrl ?: ""
                        // Checkout opens only for CASH_IN with a non-blank, valid URL. Otherwise
                        // success is signalled only when a code is present, so a Success with
                        // neither posts nothing but the loader hide.
                        if(operation == CreditsRequestOperation.CASH_IN && url.isNotBlank() && URLUtil.isValidUrl(url)) {
                            _checkoutBrowser.postValue(Event(url))
                        } else if(result.data?.code != null) {
                            _isSuccess.postValue(Event(true))
                        }
                    }
                }
                // Sits after the when, so the loader hides after whichever branch ran.
                viewModelScope.launch(Dispatchers.Main) {
                    _dialogLoader.postValue(Event(false))
                }
            }
        }
    }

    fun getPaymentAccounts() {
        _dialogLoader.postValue(Event(true))
        // Cleared before the fetch so each load replaces earlier entries rather than appending to
        // them.
        itemsModel.clear()

        viewModelScope.launch {
            accountRepository.getAccounts { result ->
                when (result) {
                    is NetworkResult.Error -> {
                        result.message.message?.let { showToast(it) }
                    }
                    is NetworkResult.Exception -> {
                        result.e.localizedMessage?.let { showToast(it) }
                    }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        // A null data or null list leaves itemsModel empty.
                        result.data?.data?.forEach { item ->
                            itemsModel.add(PaymentAccountModel.from(item))
                        }
                    }
                }
                viewModelScope.launch(Dispatchers.Main) {
                    _dialogLoader.postValue(Event(false))
                    // Posted after every result, so on an error the screen receives an empty list.
                    _items.postValue(itemsModel)
                }
            }
        }
    }
}
