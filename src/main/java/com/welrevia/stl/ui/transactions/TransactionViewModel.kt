/*
 * Loads a paged transaction history from the repository into view-holder rows and publishes them
 * to a list screen, together with the page number to ask for next. getData reposts cached rows
 * when there are any, and otherwise starts a fetch through getActiveBets. getActiveBets either
 * starts a fresh list or, when paging, drops the trailing loader row and appends to the list. Each
 * answer adds one DETAIL row per history item with a known draw type, then a LOADER row if more
 * pages remain.
 */
package com.welrevia.stl.ui.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.transactions.models.TransactionModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionViewModel @Inject constructor(private val repository: BettingGamesRepository) :
    BaseViewModel() {

    /**
     * Rows loaded so far, kept across screen re-creation; getActiveBets mutates this list in place
     * and posts this same list to items.
     */
    private var itemModels = mutableListOf<ViewHolderModel>()

    private val _items = MutableLiveData<List<ViewHolderModel>>()
    val items: LiveData<List<ViewHolderModel>> = _items

    /**
     * Carries the page a paging call should request next; for example, meta with currentPage 2 and
     * lastPage 5 posts 3.
     */
    private val _nextPage = MutableLiveData<Event<Int>>()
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

    fun getData(page: Int, removeListLoader: Boolean = false) {
        // Rows already loaded are reposted without a network call, with the page still to come.
        // Only an empty cache triggers a fetch.
        if (this.itemModels.isEmpty()) {
            getActiveBets(page, removeListLoader)
        } else {
            hideLoader()
            pendingNextPage?.let { _nextPage.postValue(Event(it)) }
            _items.postValue(this.itemModels)
        }
    }

    /**
     * Empties only the row cache, so the next getData fetches again; pendingNextPage and
     * requestCount are left as they are.
     */
    fun clearData() {
        this.itemModels.clear()
    }

    /**
     * With removeListLoader true this is a paging call: it expects the list to end with the LOADER
     * row the previous answer added. Otherwise it shows the loader and starts over with an empty
     * list.
     */
    fun getActiveBets(page: Int, removeListLoader: Boolean = false) {
        pendingNextPage = null
        // Captured before the launch so the callback can compare it with the counter, which any
        // later call will have raised.
        val request = ++requestCount
        if (removeListLoader) {
            this.itemModels.removeAt(this.itemModels.size - 1)
        } else {
            showLoader()
            this.itemModels.clear()
        }
        viewModelScope.launch {
            repository.getHistory(page) { result ->
                if (request != requestCount) return@getHistory
                // Decides whether a LOADER row is appended after this answer's detail rows.
                var hasNextPage = false
                when (result) {
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        result.data?.let { response ->
                            val currentPage = response.meta?.currentPage ?: 0
                            val totalPages = response.meta?.lastPage ?: 0
                            if (currentPage < totalPages) {
                                val nextPage = currentPage + 1
                                pendingNextPage = nextPage
                                _nextPage.postValue(Event(nextPage))
                                hasNextPage = true
                            }
                        }
                        // History items whose type maps to no draw game are skipped and add no
                        // row.
                        result.data?.data?.forEach { history ->
                            val drawType = Draws.getBetDrawGame(history.type ?: "") ?: return@forEach
                            // DETAIL: transaction row
                            itemModels.add(
                                ViewHolderModel(
                                    ViewHolderModel.DETAIL,
                                    TransactionModel(
                                        drawType = drawType,
                                        time = history.schedule?.name,
                                        date = history.schedule?.date,
                                        referenceNumber = history.code,
                                        result = history,
                                        hasWinner = history.hasWinner(),
                                        totalWonAmount = history.wonAmount()
                                    )
                                )
                            )
                        }
                        // The loader row goes last, after the details, so the next paging call's
                        // removeAt drops exactly it.
                        if (hasNextPage) {
                            if (!removeListLoader) hideLoader()
                            // LOADER: list loader row
                            itemModels.add(ViewHolderModel(ViewHolderModel.LOADER))
                        }
                    }
                    is NetworkResult.Error -> result.message.message?.let { showToast(it) }
                    is NetworkResult.Exception -> result.e.message?.let { showToast(it) }
                }
                // Runs for every result kind, errors included, so the list and loader state are
                // always published; the loader is hidden again only for non-paging calls.
                viewModelScope.launch(Dispatchers.IO) {
                    if (!removeListLoader) hideLoader()
                    _items.postValue(itemModels)
                }
            }
        }
    }

}
