package com.welrevia.stl.ui.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.results.models.ResultsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ResultsViewModel @Inject constructor(private val repository: BettingGamesRepository) :
    BaseViewModel() {
    companion object {
        val DEBUG_TAG: String? = this::class.qualifiedName
    }

    private val resultsModel = arrayListOf<ViewHolderModel>()
    private val _results = MutableLiveData<List<ViewHolderModel>>()
    val results: LiveData<List<ViewHolderModel>> = _results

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

    /**
     * Serves cached rows, with the page still to come, when present. A fetch happens only while
     * the list is empty.
     */
    fun getData(page: Int, removeLoader: Boolean = false) {
        if (resultsModel.isEmpty()) {
            getResults(page, removeLoader)
        } else {
            hideLoader()
            pendingNextPage?.let { _nextPage.postValue(Event(it)) }
            _results.postValue(resultsModel)
        }
    }

    fun clearData() {
        resultsModel.clear()
    }

    fun getResults(page: Int, removeLoader: Boolean = false) {
        pendingNextPage = null
        val request = ++requestCount
        if (removeLoader) {
            // Appending a page drops the last row, the footer added when more pages remained. The
            // list must not be empty here.
            resultsModel.removeAt(resultsModel.size - 1)
        } else {
            showLoader()
            resultsModel.clear()
        }
        viewModelScope.launch {
            repository.getResults(page) { response ->
                if (request != requestCount) return@getResults

                when (response) {
                    is NetworkResult.Error -> {
                        response.message.message?.let { showToast(it) }
                    }
                    is NetworkResult.Exception -> {
                        response.e.localizedMessage?.let { showToast(it) }
                    }
                    is NetworkResult.SessionExpired -> {
                        userSessionExpired()
                    }
                    is NetworkResult.Success -> {
                        var hasNextPage = false
                        response.data?.meta?.let {
                            // Missing meta fields count as 0, so no next page is posted. For
                            // example, page 2 of 5 posts 3.
                            val currentPage = it.currentPage ?: 0
                            val totalPage = it.lastPage ?: 0
                            if (currentPage < totalPage) {
                                pendingNextPage = currentPage + 1
                                // Wrapped in Event so the fragment consumes each page number once.
                                _nextPage.postValue(Event(currentPage + 1))
                                hasNextPage = true
                            }
                        }

                        // The index restarts at 0 for every page.
                        response.data?.data?.forEachIndexed { index, item ->
                            val type = item.type ?: Draws.DRAW_2D.key
                            resultsModel.add(
                                ViewHolderModel(
                                    // view type of a result row
                                    ViewHolderModel.RESULT,
                                    ResultsModel(
                                        index,
                                        Draws.getKey(type),
                                        item.schedule,
                                        item.date,
                                        item.winningCombinations.joinToString(",")
                                    )
                                )
                            )
                        }

                        // loading footer while more pages remain
                        if (hasNextPage)
                            // Kept last so the next append can remove it with removeAt(size - 1).
                            resultsModel.add(
                                ViewHolderModel(ViewHolderModel.LOADER)
                            )
                    }
                }

                // Posts the list after errors too, so the fragment always receives an update and
                // resets isLoading.
                viewModelScope.launch(Dispatchers.Main) {
                    // Appending never showed the loader, so it is not hidden here.
                    if (!removeLoader) {
                        hideLoader()
                    }
                    _results.postValue(resultsModel)
                }
            }
        }
    }
}
