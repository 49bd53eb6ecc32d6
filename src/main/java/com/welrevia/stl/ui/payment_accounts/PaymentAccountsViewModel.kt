/*
 * Loads and deletes the user's payment accounts through AccountRepository and publishes the rows
 * as items. getAccounts empties the row list, fills it only from a successful answer, then always
 * hides the loader and posts the list, so a failure leaves an empty list beside its toast.
 * deleteAccount reloads through getAccounts only on success, and session expiry goes to the base
 * handler in both.
 */
package com.welrevia.stl.ui.payment_accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.AccountRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentAccountsViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * One list reused by every load: cleared at the start of getAccounts and posted as is.
     */
    private val itemsModel = mutableListOf<ViewHolderModel>()
    private val _items = MutableLiveData<List<ViewHolderModel>>()
    val items: LiveData<List<ViewHolderModel>> = _items

    fun getAccounts() {
        showLoader()
        itemsModel.clear()

        viewModelScope.launch {
            accountRepository.getAccounts { result ->
                when (result) {
                    is NetworkResult.Error -> {
                        // Only a non-null message is toasted; otherwise the failure shows just as
                        // an empty list.
                        result.message.message?.let { showToast(it) }
                    }
                    is NetworkResult.Exception -> {
                        result.e.localizedMessage?.let { showToast(it) }
                    }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        // A null data or data list adds no rows.
                        result.data?.data?.forEach { item ->
                            // DETAIL: payment account row
                            itemsModel.add(
                                ViewHolderModel(ViewHolderModel.DETAIL, PaymentAccountModel.from(item))
                            )
                        }
                    }
                }
                // Runs on the main dispatcher whatever the result, so the loader is hidden on
                // failures too.
                viewModelScope.launch(Dispatchers.Main) {
                    hideLoader()
                    _items.postValue(itemsModel)
                }
            }
        }
    }

    /**
     * Reloads the list once the server has deleted the account; a refusal shows its message.
     */
    fun deleteAccount(account: PaymentAccountModel) {
        showLoader()
        viewModelScope.launch {
            accountRepository.deleteAccount(account.id) { result ->
                hideLoader()
                when (result) {
                    is NetworkResult.Error -> result.message.message?.let { showToast(it) }
                    is NetworkResult.Exception -> result.e.localizedMessage?.let { showToast(it) }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> getAccounts()
                }
            }
        }
    }
}
