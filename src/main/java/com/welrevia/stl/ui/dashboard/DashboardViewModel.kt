/*
 * Builds the dashboard's list of games and publishes it through results. getData reposts the
 * stored list while a five-minute freshness flag is live; otherwise it fetches games from the
 * repository and rebuilds the list. A rebuilt list is a header row followed by one draw-type row
 * per game schedule. clearCache drops the flag, so the next getData fetches again.
 */
package com.welrevia.stl.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.remote.response.GamesResponse
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.collections4.map.PassiveExpiringMap

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val bettingGamesRepository: BettingGamesRepository
) : BaseViewModel() {
    companion object {
        /**
         * The only key ever put in the cache, so the map holds at most this one flag.
         */
        private val CACHE_KEY = "cache_${DashboardViewModel::class.simpleName}"
    }

    // Marks loaded games as fresh for five minutes
    private val cache = PassiveExpiringMap<String, Boolean>(5L, TimeUnit.MINUTES)
    /**
     * The same instance is cleared, refilled and posted each time, so observers always receive
     * this one mutable list object.
     */
    private val resultsModel: MutableList<ViewHolderModel> = ArrayList()
    private val _results = MutableLiveData<List<ViewHolderModel>>()
    val results: LiveData<List<ViewHolderModel>> = _results

    fun getData() {
        // An expired or missing entry reads as null, which falls to the else branch and triggers a
        // fetch.
        when (cache[CACHE_KEY]) {
            true -> {
                _results.postValue(resultsModel)
                hideLoader()
            }
            else -> getAvailableGames()
        }
    }

    fun clearCache() = cache.clear()

    private fun getAvailableGames() {
        showLoader()
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val models: MutableList<ViewHolderModel> = ArrayList()
                // The header is added before the call, so even a failed fetch yields a one-row
                // list.
                models.add(ViewHolderModel(ViewHolderModel.HEADER, ViewHolderData()))
                bettingGamesRepository.getGames {
                    when (it) {
                        is NetworkResult.Error -> {
                            it.message.message?.let { error -> showToast(error) }
                        }
                        is NetworkResult.Exception -> {
                            it.e.message?.let { error -> showToast(error) }
                        }
                        is NetworkResult.Success -> { it.data?.let { data -> models.addAll(configureAvailableGames(data)) } }
                        is NetworkResult.SessionExpired -> userSessionExpired()
                    }
                    // The repository callback may run off the main thread, so the shared list is
                    // replaced on Main. This runs after every result type, so an error still
                    // stores the header-only list, but only loaded games are marked fresh.
                    viewModelScope.launch(Dispatchers.Main) {
                        resultsModel.clear()
                        resultsModel.addAll(models)
                        hideLoader()
                        if (it is NetworkResult.Success) cache.put(CACHE_KEY, true)
                        _results.postValue(resultsModel)
                    }
                }
            }
        }
    }

    /**
     * Example: a game whose type maps through Draws.getKey, with three schedules, yields three
     * rows that differ only in availableTime. A game with a null type, an unmapped type or null
     * schedules adds nothing.
     */
    private fun configureAvailableGames(games: List<GamesResponse>): List<ViewHolderModel> {
        val models: MutableList<ViewHolderModel> = ArrayList()
        games.forEach { game ->
            game.type?.let {
                Draws.getKey(it)?.let { draw ->
                    game.gameSchedules?.forEach { schedule ->
                        models.add(ViewHolderModel(ViewHolderModel.DRAW_TYPE, DrawTypeModel(
                            id = game.id ?: 0,
                            type = draw,
                            subType = game.subType ?: "",
                            description = game.name ?: "",
                            minimumBet = game.minimumBet ?: 0,
                            maximumBet = game.maximumBet ?: 0,
                            ratioBet = game.ratioBet ?: 0,
                            ratioWin = game.ratioWin ?: 0,
                            availableTime = listOf(schedule))
                        ))

                    }
                }
            }
        }
        // The order follows the games list, and within each game its schedule order.
        return models
    }
}
