package com.welrevia.stl.ui.credits_requests_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps one growing list of rows across pages; each page's entries are appended and a loader row
 * marks that more pages remain.
 */
@HiltViewModel
class CreditsRequestsHistoryViewModel @Inject constructor(
    private val creditsRepository: CreditsRepository
) : BaseViewModel() {

    private val itemsModel = mutableListOf<ViewHolderModel>()
    private val _items = MutableLiveData<List<ViewHolderModel>>()
    val items: LiveData<List<ViewHolderModel>> get() = _items

    private val _nextPage = MutableLiveData<Event<Int>>()
    val nextPage: LiveData<Event<Int>> get() = _nextPage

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
     * Reuses rows already loaded, with the page still to come, instead of refetching; call
     * clearData first to force a reload.
     */
    fun getData(page: Int, removeListLoader: Boolean = false) {
        if (itemsModel.isNotEmpty()) {
            hideLoader()
            pendingNextPage?.let { _nextPage.postValue(Event(it)) }
            _items.postValue(itemsModel)
        } else {
            getItems(page, removeListLoader)
        }
    }

    fun clearData() {
        itemsModel.clear()
    }

    fun getItems(page: Int, removeListLoader: Boolean = false) {
        pendingNextPage = null
        val request = ++requestCount
        // True only when loading a further page, which assumes the last row is the loader row
        // added by the previous page; on an empty list removeAt throws.
        if (removeListLoader) {
            // Drop the trailing loader row before appending the next page
            itemsModel.removeAt(itemsModel.size - 1)
        } else {
            showLoader()
            // A first-page load replaces everything loaded so far.
            itemsModel.clear()
        }
        viewModelScope.launch {
            creditsRepository.creditsRequestHistory(
                page = page
            ) {
                if (request != requestCount) return@creditsRequestHistory
                when (it) {
                    is NetworkResult.Error -> {
                        it.message.message?.let { message -> showToast(message) }
                    }
                    is NetworkResult.Exception -> {
                        it.e.localizedMessage?.let { message -> showToast(message) }
                    }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        var hasNextPage = false
                        // Missing paging values count as 0, so no next page is offered. Example:
                        // currentPage 2, lastPage 5 posts page 3.
                        it.data?.meta?.let { paging ->
                            val currentPage = paging.currentPage ?: 0
                            val lastPage = paging.lastPage ?: 0
                            if (currentPage < lastPage) {
                                pendingNextPage = currentPage + 1
                                _nextPage.postValue(Event(currentPage + 1))
                                hasNextPage = true
                            }
                        }
                        it.data?.let { response ->
                            response.data?.forEach { requestHistory ->
                                itemsModel.add(
                                    ViewHolderModel(
                                        type = ViewHolderModel.DETAIL,
                                        data = CreditsRequestHistoryModel(
                                            requestHistory.code.orEmpty(),
                                            requestHistory.status.orEmpty(),
                                            requestHistory.operation.orEmpty(),
                                            requestHistory.amount.toString(),
                                            requestHistory.updatedAt.orEmpty()
                                        )
                                    )
                                )
                            }
                        }
                        // The loader row is added after this page's entries so it stays last,
                        // where the next append removes it.
                        if (hasNextPage) {
                            if (!removeListLoader){
                                hideLoader()
                            }
                            // Loader row shown at the end while more pages remain
                            itemsModel.add(ViewHolderModel(type = ViewHolderModel.LOADER))
                        }
                    }
                }
                // Runs for every outcome. If an append fails, the removed loader row is not put
                // back, so no further page is requested from the list.
                viewModelScope.launch(Dispatchers.Main) {
                    // Appends never showed the screen loader, so only a first-page load hides it.
                    if (!removeListLoader) {
                        hideLoader()
                    }
                    _items.postValue(itemsModel)
                }
            }
        }
    }
}
