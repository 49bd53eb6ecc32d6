/*
 * Builds the credits screen as a list of header, detail and loader rows and publishes it through
 * LiveData, loading the credits history one page at a time. refreshCredits skips the user-details
 * fetch while a true flag sits in a five-minute expiring map. getData reposts the kept list or
 * calls getItems, which starts a fresh list with a header or, when paging, drops the trailing
 * loader row before appending the next page. Each request takes a number, and an answer whose
 * number is no longer the latest is dropped. A nextPage event names the page to ask for next.
 */
package com.welrevia.stl.ui.credits

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.ui.credits.models.CreditsHeaderModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.collections4.map.PassiveExpiringMap

@HiltViewModel
class CreditsViewModel @Inject constructor(
        private val userAuthenticationStorage: UserAuthenticationStorage,
        val creditsRepository: CreditsRepository,
        private val authenticationRepository: AuthenticationRepository,
        val resources: Resources,
) : BaseViewModel() {

    companion object {
        /**
         * Key of the only entry the cache holds, built from this class's simple name.
         */
        private val CACHE_KEY = "cache_" + CreditsViewModel::class.simpleName
    }

    /**
     * An entry expires five minutes after it is put, and expired entries are removed when the map
     * is accessed. Reading the key afterwards returns null, so the fetch runs again.
     */
    private val cache = PassiveExpiringMap<String, Boolean>(5 * 60 * 1000, TimeUnit.MILLISECONDS) // 5 minutes

    /**
     * Rows are added to and removed from this one list in place. It is the same object that is
     * posted to _items each time.
     */
    internal val itemsModel: MutableList<ViewHolderModel> = arrayListOf()

    internal val _items: MutableLiveData<List<ViewHolderModel>> = MutableLiveData<List<ViewHolderModel>>()
    val items: LiveData<List<ViewHolderModel>> = _items

    internal val _nextPage: MutableLiveData<Event<Int>> = MutableLiveData<Event<Int>>()
    val nextPage: LiveData<Event<Int>> = _nextPage

    /**
     * The page that the latest nextPage event names, kept until it is asked for, so that getData
     * hands it again with the kept rows to a list screen made anew.
     */
    private var pendingNextPage: Int? = null

    /**
     * Counts the requests, so that the answer to one that a newer request replaced (a refresh while
     * a page loads) is dropped and its rows don't mix into the new list.
     */
    @Volatile
    private var requestCount = 0

    /**
     * The flag is set to true in the callback whatever the result, since the callback ignores its
     * argument. The listener then runs without any further checks.
     */
    fun refreshCredits(listener : (() -> Unit)? = null) {
        cache[CACHE_KEY]?.let{ isLoaded ->
            if (isLoaded) {
                listener?.invoke()
                return
            }
        }
        authenticationRepository.getUserDetails { _ ->
            cache[CACHE_KEY] = true
            listener?.invoke()
        }
    }

    /**
     * pendingNextPage and requestCount are not reset here. The emptied list makes the next getData
     * go through getItems, which clears pendingNextPage.
     */
    fun clearData() {
        cache.clear()
        itemsModel.clear()
    }

    fun getData(page: Int, removeListLoader : Boolean = false){
        // A non-empty list is reposted as is, with the page still to come, and the page argument
        // is ignored.
        if (itemsModel.isNotEmpty()){
            hideLoader()
            pendingNextPage?.let { _nextPage.postValue(Event(it)) }
            _items.postValue(itemsModel)
        }else{
            getItems(page, removeListLoader)
        }
    }

    fun getItems(page: Int, removeListLoader : Boolean = false) {
        pendingNextPage = null
        // Raising the count marks any earlier request still in flight as stale. For example, a
        // page load holds number 3 and a refresh takes 4, so the later answer for 3 fails the
        // check at the callback and is ignored.
        val request = ++requestCount
        // Both balances are read from storage once, before the coroutine starts, and fall back to
        // 0.0 when no user details are stored.
        val credits = userAuthenticationStorage.getUserDetails()?.betCredits ?: 0.0
        val withdrawableAmount = userAuthenticationStorage.getUserDetails()?.cashableCredits ?: 0.0
        if (removeListLoader) {
            // This requires a non-empty list, since removeAt throws on an empty one. The last item
            // is expected to be the LOADER row appended below.
            itemsModel.removeAt(itemsModel.size - 1)
        } else {
            // A full reload shows the loader and empties the list, and the header row is added
            // first inside the coroutine.
            showLoader()
            itemsModel.clear()
        }
        viewModelScope.launch {
            if (!removeListLoader) {
                itemsModel.add(
                        ViewHolderModel(
                                type = ViewHolderModel.HEADER,
                                data = CreditsHeaderModel(
                                        betCredits = credits.toCurrencyFormat(),
                                        withdrawableAmount =  withdrawableAmount.toCurrencyFormat()
                                )
                        )
                )
            }
            creditsRepository.creditsHistory(page) { result ->
                if (request != requestCount) return@creditsHistory
                when (result) {
                    is NetworkResult.Error -> {
                        // An Error or Exception shows a toast only when a message exists. The list
                        // is still posted below with the rows it already holds, which is only the
                        // header on a fresh load.
                        result.message.message?.let {
                            showToast(it)
                        }
                    }
                    is NetworkResult.Exception -> {
                        result.e.localizedMessage?.let {
                            showToast(it)
                        }
                    }
                    is NetworkResult.SessionExpired -> {
                        userSessionExpired()
                    }
                    is NetworkResult.Success -> {

                        var hasNextPage = false
                        result.data?.meta?.let {
                            // Missing page fields count as 0. For example, currentPage 2 and
                            // lastPage 5 set pendingNextPage to 3, post a nextPage event of 3 and
                            // append a loader row. When both are 0, nothing is posted.
                            val currentPage = it.currentPage ?: 0
                            val lastPage = it.lastPage ?: 0

                            if (currentPage < lastPage) {
                                pendingNextPage = currentPage + 1
                                _nextPage.postValue(Event(currentPage + 1))
                                hasNextPage = true
                            }
                        }

                        result.data?.data?.let {
                            for (entry in it) {
                                // An operation equal to commission, ignoring case, is shown under
                                // the admin-fee string. Any other operation is shown as it stands,
                                // and null becomes an empty title.
                                var title = entry.operation ?: ""
                                val key = "commission".lowercase()
                                if (key == title.lowercase()) {
                                    title = resources.getString(R.string.text_web_admin_fee)
                                }
                                val data = CreditsDetailModel(
                                    title = title,
                                    remarks = entry.remarks ?: "",
                                    amount = entry.newBalance.toString(),
                                    creditAmount = entry.amount.toString(),
                                    date = entry.updatedAt ?: ""
                                )

                                val uiModel = ViewHolderModel(type = ViewHolderModel.DETAIL, data = data)

                                // A row whose operation is not commission (in any case) is kept
                                // whatever its amount. Otherwise, only a positive amount is kept,
                                // and null counts as 0.
                                if (key != entry.operation?.lowercase()) {
                                    itemsModel.add(uiModel)
                                    continue
                                }
                                val amount = entry.amount ?: 0.0
                                // This test also skips a zero or negative commission amount.
                                if (!(amount > 0)) {
                                    continue
                                }
                                itemsModel.add(uiModel)
                                continue
                            }
                        }
                        if (hasNextPage) {
                            if (!removeListLoader) {
                                hideLoader()
                            }
                            // This LOADER row stays last in the list, so the next getItems call
                            // with removeListLoader set removes it before adding more rows.
                            itemsModel.add(ViewHolderModel(type = ViewHolderModel.LOADER))
                        }
                    }
                }
                // This runs after every result type, including stale-free errors. On a full reload
                // it hides the loader again, which covers the paths where the Success branch did
                // not.
                viewModelScope.launch(Dispatchers.Main) {
                    if (!removeListLoader) {
                        hideLoader()
                    }
                    _items.postValue(itemsModel)
                }
            }

        }
    }

}
