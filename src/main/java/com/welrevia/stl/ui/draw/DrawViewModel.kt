/*
 * Drives a bet-entry screen for one draw type. It holds a mutable list of bet rows, builds each
 * row from the settings in arguments, and publishes the list through LiveData with a hint of what
 * changed. arguments must be set before getItems, addEntry or an import, because every row builder
 * reads limits, ratios and schedules from it. getItems seeds blank rows and the balance, and the
 * view then edits rows by index and asks for totals. validateItems builds and sends one BetGame
 * request only when every row passes, and a successful reply becomes a transaction overview posted
 * for the view.
 */
package com.welrevia.stl.ui.draw

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.remote.models.BetAmountCombinations
import com.welrevia.stl.data.remote.models.BetGame
import com.welrevia.stl.data.remote.response.BetGameResponse
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import com.welrevia.stl.ui.draw.models.BetErrors
import com.welrevia.stl.ui.draw.models.DrawBet2cModel
import com.welrevia.stl.ui.draw.models.DrawBet2dModel
import com.welrevia.stl.ui.draw.models.DrawBet2dStlModel
import com.welrevia.stl.ui.draw.models.DrawBet3dModel
import com.welrevia.stl.ui.draw.models.DrawBet4dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.ui.draw.models.DrawBetP3Model
import com.welrevia.stl.ui.draw_import.ImportCombination
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Row state lives in itemModels. resources supplies error and toast texts, bettingGamesRepository
 * sends bets, and the authentication repository and storage supply the user's bet credits.
 */
@HiltViewModel
class DrawViewModel @Inject constructor(
    private val resources: Resources,
    private val bettingGamesRepository: BettingGamesRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val userAuthenticationStorage: UserAuthenticationStorage
) : BaseViewModel() {

    /**
     * Set from stored bet credits in getItems and compared with the total in calculateTotal. While
     * it stays 0.0, any positive total raises the amount error.
     */
    private var availableCredits = 0.0

    /**
     * With it null, rows get zero limits and no schedules, createEntries returns nothing and
     * isDosCasas is false.
     */
    var arguments: DrawTypeModel? = null
    /**
     * The same instance goes into every pair posted to _items, so observers get this live list
     * rather than a copy.
     */
    private val itemModels: MutableList<ViewHolderModel> = mutableListOf()

    /**
     * The second part tells the adapter how the list changed: Fresh, New, Deleted(index) or
     * Changed(index).
     */
    private val _items: MutableLiveData<Pair<List<ViewHolderModel>, ViewAdapterData>> = MutableLiveData()
    val items: LiveData<Pair<List<ViewHolderModel>, ViewAdapterData>> get() = _items

    private val _totalAmount: MutableLiveData<String> = MutableLiveData()
    val totalAmount: LiveData<String> get() = _totalAmount

    private val _availableBalance: MutableLiveData<String> = MutableLiveData()
    val availableBalance: LiveData<String> get() = _availableBalance

    private val _transactionOverview: MutableLiveData<Event<TransactionOverviewModel>> = MutableLiveData()
    val transactionOverview: LiveData<Event<TransactionOverviewModel>> get() = _transactionOverview

    private val _totalAmountError: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val totalAmountError: LiveData<Event<Boolean>> get() = _totalAmountError

    private val _transactionSuccess: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val transactionSuccess: LiveData<Event<Boolean>> get() = _transactionSuccess

    private val _listScrollPosition: MutableLiveData<Event<Int>> = MutableLiveData()
    val listScrollPosition: LiveData<Event<Int>> get() = _listScrollPosition

    /**
     * Shows the loader and clears the rows. Inside the user-details callback it seeds 6 blank rows
     * for Dos Casas or 10 otherwise, loads the balance, and posts the list as Fresh with a scroll
     * to the top.
     */
    fun getItems() {
        showLoader()
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                itemModels.clear()
                // The callback's own argument is ignored and credits are read from
                // userAuthenticationStorage instead. Seeding uses isInitial true so addEntry does
                // not post New, because Fresh is posted below.
                authenticationRepository.getUserDetails { _ ->
                    if (isDosCasas()) addEntry(6, true) else addEntry(10, true)
                    userAuthenticationStorage.getUserDetails()?.run {
                        _availableBalance.postValue(betCredits.toCurrencyFormat())
                        availableCredits = betCredits
                    } ?: run {
                        // Without stored details the balance shows zero, so any positive total
                        // counts as over the credits.
                        availableCredits = 0.0
                        _availableBalance.postValue(0.toCurrencyFormat())
                    }

                    // Hiding the loader and posting happen on the main dispatcher, after the rows
                    // and balance are ready.
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoader()
                        _items.postValue(Pair(itemModels, ViewAdapterData.Fresh))
                        _listScrollPosition.postValue(Event(0))
                    }
                }
            }
        }
    }

    /**
     * Maps each available time to its name and turns a null name into an empty string. Returns an
     * empty list when arguments or its times are null.
     */
    private fun getSchedules(): List<String> {
        return arguments?.availableTime?.map { value -> value.name.orEmpty() }.orEmpty()
    }

    /**
     * Builds a 2D row whose order is the next number after the current list. With no import data
     * the row is blank with type "T". With data, the imported amount and type replace the defaults
     * and the combination is split on "-", so "12-34" gives entry1 "12" and entry2 "34".
     */
    private fun add2dEntry(data: ImportCombination? = null): ViewHolderModel {
        return DrawBet2dModel().apply {
            availableDateTime = getSchedules()
            minimumBetAmount = arguments?.minimumBet ?: 0
            maximumBetAmount = arguments?.maximumBet ?: 0
            ratioBet = arguments?.ratioBet ?: 0
            ratioWin = arguments?.ratioWin ?: 0
            // The order comes from itemModels before this row is added. createEntries adds its
            // batch only after building all rows, so it numbers the rows of a batch itself.
            order = itemModels.size + 1
            type = "T"

            if (data != null) {
                betAmount = data.amount
                type = data.type
                data.combination.split("-").also { combinations ->
                    entry1 = combinations[0]
                    entry2 = combinations[1]
                }
            }
        }.let { model -> ViewHolderModel(ViewHolderModel.BET_GAME_2D, model) }
    }

    /**
     * Works like the 2D builder, including the two-part split, but tags the row BET_GAME_2D_STL
     * for the adapter.
     */
    private fun add2dStlEntry(data: ImportCombination? = null): ViewHolderModel {
        return DrawBet2dStlModel().apply {
            availableDateTime = getSchedules()
            minimumBetAmount = arguments?.minimumBet ?: 0
            maximumBetAmount = arguments?.maximumBet ?: 0
            ratioBet = arguments?.ratioBet ?: 0
            ratioWin = arguments?.ratioWin ?: 0
            order = itemModels.size + 1
            type = "T"

            if (data != null) {
                betAmount = data.amount
                type = data.type
                data.combination.split("-").also { combinations ->
                    entry1 = combinations[0]
                    entry2 = combinations[1]
                }
            }
        }.let { model -> ViewHolderModel(ViewHolderModel.BET_GAME_2D_STL, model) }
    }

    /**
     * A 3D row: the imported combination is split on "-" into three entries, so "1-2-3" fills
     * entry1 to entry3.
     */
    private fun add3dEntry(data: ImportCombination? = null): ViewHolderModel {
        return DrawBet3dModel().apply {
            availableDateTime = getSchedules()
            minimumBetAmount = arguments?.minimumBet ?: 0
            maximumBetAmount = arguments?.maximumBet ?: 0
            ratioBet = arguments?.ratioBet ?: 0
            ratioWin = arguments?.ratioWin ?: 0
            order = itemModels.size + 1
            type = "T"

            if (data != null) {
                betAmount = data.amount
                type = data.type
                data.combination.split("-").also { combinations ->
                    entry1 = combinations[0]
                    entry2 = combinations[1]
                    entry3 = combinations[2]
                }
            }
        }.let { model -> ViewHolderModel(ViewHolderModel.BET_GAME_3D, model) }
    }

    /**
     * A P3 row defaults to type "R" and carries the largest allowed number from arguments, or 0.
     * Imported amount and type are always copied, but the three numbers are copied only under the
     * condition below.
     */
    private fun addP3Entry(data: ImportCombination? = null): ViewHolderModel {
        return DrawBetP3Model(maximumBetNumber = arguments?.maximumBetNumber() ?: 0).apply {
            availableDateTime = getSchedules()
            minimumBetAmount = arguments?.minimumBet ?: 0
            maximumBetAmount = arguments?.maximumBet ?: 0
            ratioBet = arguments?.ratioBet ?: 0
            ratioWin = arguments?.ratioWin ?: 0
            order = itemModels.size + 1
            type = "R"

            if (data != null) {
                betAmount = data.amount
                type = data.type
                data.combination.split("-").also { combinations ->
                    val distinctCombinations = setOf(combinations[0], combinations[1], combinations[2])
                    // Uses the limit passed to the model's constructor, and the parts are parsed
                    // with toInt.
                    val isAllEntriesValid = distinctCombinations.all { value -> value.toInt() <= maximumBetNumber }

                    // With a limit of 9, "1-5-9" fills all three entries. "3-3-7" (two distinct
                    // values) or "1-5-12" (over the limit) leaves the entries blank and keeps only
                    // amount and type.
                    if (
                        Draws.DRAW_P3.shouldUniqueBetNumber()
                        && distinctCombinations.size == 3
                        && isAllEntriesValid
                    ) {
                        entry1 = combinations[0]
                        entry2 = combinations[1]
                        entry3 = combinations[2]
                    }
                }
            }
        }.let { model -> ViewHolderModel(ViewHolderModel.BET_GAME_P3, model) }
    }

    /**
     * A 4D row: "1-2-3-4" fills entry1 to entry4.
     */
    private fun add4dEntry(data: ImportCombination? = null): ViewHolderModel {
        return DrawBet4dModel().apply {
            availableDateTime = getSchedules()
            minimumBetAmount = arguments?.minimumBet ?: 0
            maximumBetAmount = arguments?.maximumBet ?: 0
            ratioBet = arguments?.ratioBet ?: 0
            ratioWin = arguments?.ratioWin ?: 0
            order = itemModels.size + 1
            type = "T"

            if (data != null) {
                betAmount = data.amount
                type = data.type
                data.combination.split("-").also { combinations ->
                    entry1 = combinations[0]
                    entry2 = combinations[1]
                    entry3 = combinations[2]
                    entry4 = combinations[3]
                }
            }
        }.let { model -> ViewHolderModel(ViewHolderModel.BET_GAME_4D, model) }
    }

    /**
     * A 2C row holds one entry: the part of the combination before the first "-", or the whole
     * string if it has none.
     */
    private fun add2cEntry(data: ImportCombination? = null): ViewHolderModel {
        return DrawBet2cModel().apply {
            availableDateTime = getSchedules()
            minimumBetAmount = arguments?.minimumBet ?: 0
            maximumBetAmount = arguments?.maximumBet ?: 0
            ratioBet = arguments?.ratioBet ?: 0
            ratioWin = arguments?.ratioWin ?: 0
            order = itemModels.size + 1
            type = "T"

            if (data != null) {
                betAmount = data.amount
                type = data.type
                data.combination.split("-").also { combinations ->
                    entry1 = combinations[0]
                }
            }
        }.let { model -> ViewHolderModel(ViewHolderModel.BET_GAME_2C, model) }
    }

    /**
     * Builds entries blank rows without adding them to itemModels. An absent arguments or type
     * yields an empty list.
     */
    private fun createEntries(entries: Int = 1): List<ViewHolderModel> {
        val newItems = mutableListOf<ViewHolderModel>()
        arguments?.type?.run {
            // With 3 rows already listed and entries = 2, the builders number both new rows 4, and
            // the renumbering below makes them 4 and 5.
            for (index in 1..entries) {
                when (this) {
                    Draws.DRAW_2D_STL -> newItems.add(add2dStlEntry())
                    Draws.DRAW_2D -> newItems.add(add2dEntry())
                    Draws.DRAW_3D -> newItems.add(add3dEntry())
                    Draws.DRAW_4D -> newItems.add(add4dEntry())
                    Draws.DRAW_P3 -> newItems.add(addP3Entry())
                    else -> {
                        if (Draws.isDosCasas(this)) newItems.add(add2cEntry())
                    }
                }
                // The rows of the batch follow those already in the list, one number each.
                (newItems.lastOrNull()?.data as? DrawBetBaseModel)?.order = itemModels.size + index
            }
        }
        return newItems
    }

    /**
     * Appends the new rows. isInitial skips the New post for callers that post the whole list
     * themselves, as getItems does.
     */
    fun addEntry(entries: Int = 1, isInitial: Boolean = false) {
        val newItems = createEntries(entries)
        itemModels.addAll(newItems)
        if (!isInitial) {
            _items.postValue(Pair(itemModels, ViewAdapterData.New))
        }
    }

    /**
     * An index outside the list does nothing. The last remaining row is cleared with resetData
     * instead of removed, so this method never leaves the list empty. Deleted(index) is posted in
     * both cases.
     */
    fun removeEntry(index: Int) {
        itemModels.getOrNull(index)?.also { value ->
            if (itemModels.size == 1) (value.data as? DrawBetBaseModel)?.resetData() else itemModels.remove(value)
            _items.postValue(Pair(itemModels, ViewAdapterData.Deleted(index)))
        }
    }

    /**
     * Sums the bet amounts that parse as numbers and drops blank or unparsable ones. It then posts
     * whether the sum exceeds availableCredits and posts the sum with two decimals.
     */
    fun calculateTotal() {
        itemModels.mapNotNull { holderModel -> (holderModel.data as? DrawBetBaseModel)?.betAmount?.toDoubleOrNull() }.also { amounts ->
            val total =
                if (isDosCasas()) {
                    // Dos Casas multiplies each amount by the count of positive amounts minus one,
                    // so 10, 20 and 30 give a multiplier of 2 and a total of 120. With one
                    // positive amount the multiplier is 0 and falls back to 1, so 10 stays 10.
                    val totalMultiplier = amounts.filter { item -> item > 0 }.size - 1
                    amounts.map { amount -> amount * (if (totalMultiplier == 0) 1 else totalMultiplier) }.toMutableList()
                } else {
                    amounts.toMutableList()
                }

            _totalAmountError.postValue(Event(total.sum() > availableCredits))
            _totalAmount.postValue(String.format("%.2f", total.sum()))
        }
    }

    /**
     * Stores the chosen schedule name on the row. generateInputCombinations later matches this
     * name against the available times to find the schedule id. An index outside the list does
     * nothing.
     */
    fun updateTimeEntry(index: Int, selectedTime: String) {
        itemModels.getOrNull(index)?.also { value ->
            (value.data as? DrawBetBaseModel)?.apply {
                selectedDateTime = selectedTime
            }

            _items.postValue(Pair(itemModels, ViewAdapterData.Changed(index)))
        }
    }

    /**
     * Replaces the row's bet type, which is sent as the type of that bet.
     */
    fun updateTypeEntry(index: Int, type: String) {
        itemModels.getOrNull(index)?.also { value ->
            (value.data as? DrawBetBaseModel)?.apply {
                this.type = type
            }

            _items.postValue(Pair(itemModels, ViewAdapterData.Changed(index)))
        }
    }

    /**
     * Asks each row for its validateItem result and writes the matching message into the row's
     * error. It then posts the list as Fresh so the messages show. sendTransaction runs only when
     * no row reported an error.
     */
    fun validateItems() {
        var hasErrors = false
        itemModels.forEach { holderModel ->
            when ((holderModel.data as? DrawBetBaseModel)?.validateItem()) {
                BetErrors.AmountError -> {
                    (holderModel.data as DrawBetBaseModel).apply {
                        hasErrors = true
                        val betMinimum = minimumBetAmount
                        val betMaximum = maximumBetAmount
                        // An amount that does not parse counts as 0.0. With a minimum of 10, an
                        // amount of 5 or an unparsable one gets the minimum message. With a
                        // maximum of 100, an amount of 500 gets the maximum message.
                        val betAmountValue = betAmount.toDoubleOrNull() ?: 0.0

                        when {
                            betAmountValue < betMinimum -> {
                                error = resources.getString(
                                    R.string.minimum_bet_s,
                                    betMinimum.toCurrencyFormat()
                                )
                            }
                            betAmountValue > betMaximum -> {
                                error = resources.getString(
                                    R.string.maximum_bet_s,
                                    betMaximum.toCurrencyFormat()
                                )
                            }
                        }
                    }
                }
                BetErrors.CombinationError -> {
                    hasErrors = true
                    (holderModel.data as DrawBetBaseModel).error =
                        resources.getString(R.string.incomplete_bet_combination)
                }
                BetErrors.ScheduleError -> {
                    hasErrors = true
                    (holderModel.data as DrawBetBaseModel).error =
                        resources.getString(R.string.select_a_schedule)
                }
                BetErrors.DuplicateBetNumbers -> {
                    hasErrors = true
                    (holderModel.data as DrawBetBaseModel).error =
                        resources.getString(R.string.duplicate_bet_number)
                }
                // Rows with no error have earlier errors removed, and rows whose data is not a bet
                // model are left as they are.
                BetErrors.NoError, null -> {
                    (holderModel.data as? DrawBetBaseModel)?.removeErrors()
                }
            }
        }

        _items.postValue(Pair(itemModels, ViewAdapterData.Fresh))
        if (!hasErrors) sendTransaction()
    }

    /**
     * Turns every row with a non-blank combination into one BetAmountCombinations and gathers
     * those rows' schedule ids. The amount is parsed and truncated to Int, so "12.9" is sent as 12
     * and an unparsable amount as 0.
     */
    private fun generateInputCombinations(): BetGame {
        // The schedules of the rows that are sent; a bet goes out for one schedule only.
        val scheduleIds = mutableSetOf<Int?>()
        val betAmountCombinations = mutableListOf<BetAmountCombinations>()

        itemModels.forEach { holderModel ->
            var betAmount = 0
            var betCombination = ""
            var betType = "T"

            (holderModel.data as? DrawBetBaseModel)?.also { betModel ->
                betAmount = betModel.betAmount.toDoubleOrNull()?.toInt() ?: 0
                betCombination = betModel.toCombinationString()
                betType = betModel.type
                if (betCombination.isNotBlank()) {
                    // A schedule name that matches no available time adds null, so a lone row with
                    // such a name also yields no scheduleId. With no non-blank rows the set is
                    // empty, and singleOrNull gives null as well.
                    scheduleIds.add(arguments?.availableTime?.find { schedule -> schedule.name.equals(betModel.selectedDateTime) }?.id)
                }
            }

            if (betCombination.isNotBlank()) {
                betAmountCombinations.add(
                    BetAmountCombinations(
                        amount = betAmount,
                        combination = betCombination,
                        type = betType
                    )
                )
            }
        }

        // Rows on different schedules leave it null, and the send is refused.
        return BetGame(
            scheduleId = scheduleIds.singleOrNull(),
            bets = betAmountCombinations
        )
    }

    /**
     * When no single schedule was found, it refuses the send with a generic error toast before
     * showing the loader. Otherwise it calls the repository and handles each result kind in the
     * callback.
     */
    private fun sendTransaction() {
        val input: BetGame = generateInputCombinations()
        if (input.scheduleId == null) {
            showToast(resources.getString(R.string.generic_application_error))
            return
        }

        showLoader()

        viewModelScope.launch {
            bettingGamesRepository.betGame(input) { result ->
                when (result) {
                    is NetworkResult.Error -> {
                        result.message.message?.also { value ->
                            showToast(value)
                        }
                    }
                    is NetworkResult.Exception -> {
                        result.e.localizedMessage?.also { value ->
                            showToast(value)
                        }
                    }
                    is NetworkResult.SessionExpired -> userSessionExpired()
                    is NetworkResult.Success -> {
                        // A success with no data shows nothing. With data, the success event is
                        // posted before the overview is built.
                        result.data?.also { response ->
                            _transactionSuccess.postValue(Event(true))
                            buildBetGameTransaction(response)
                        }
                    }
                }

                // Runs after every result branch, so the loader is hidden whatever the outcome.
                viewModelScope.launch(Dispatchers.Main) {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Builds one detail record per result in the reply and posts them with the transaction's code,
     * type, time and schedule. Ratios, type and schedule fall back to arguments when the reply
     * lacks them, and the schedule falls back to the first available time.
     */
    private fun buildBetGameTransaction(response: BetGameResponse) {
        val transactionModels: MutableList<TransactionDetailsModel> = mutableListOf()

        response.results?.forEach { resultResponse ->
            var failed: String? = null
            var successful: String? = null

            // A successful result keeps its message in success, which may be null. A failed one
            // keeps it in errors, with null turned into an empty string.
            if (resultResponse.isSuccessful) {
                successful = resultResponse.message
            } else {
                failed = resultResponse.message.orEmpty()
            }

            transactionModels.add(
                TransactionDetailsModel(
                    transactionType = response.transaction?.type.orEmpty(),
                    combinations = resultResponse.bet?.combination,
                    type = resultResponse.bet?.type ?: "T",
                    amount = resultResponse.bet?.amount ?: 0.0,
                    ratioBet = response.transaction?.ratioBet ?: arguments?.ratioBet ?: 0,
                    ratioWin = response.transaction?.ratioWin ?: arguments?.ratioWin ?: 0,
                    success = successful,
                    errors = failed,
                    outOfStock = resultResponse.outOfStock,
                    blocked = resultResponse.blocked,
                    possibleWinning = resultResponse.record?.possibleWinnings,
                    possibleCommission = resultResponse.record?.possibleCommission
                )
            )
        }

        _transactionOverview.postValue(
            Event(
                TransactionOverviewModel(
                    code = response.transaction?.code,
                    type = response.transaction?.type ?: arguments?.type?.key,
                    createdAt = response.transaction?.createdAt,
                    schedule = response.transaction?.schedule?.name ?: arguments?.availableTime?.first()?.name,
                    records = transactionModels
                )
            )
        )
    }

    /**
     * Appends one row per imported combination with the builder for the current draw type, shows a
     * toast with the count, and posts the list as Fresh. Imports for other types clear all blank
     * rows afterwards, including the seeded ones.
     */
    fun addImportCombinationsToList(list: List<ImportCombination>) {
        list.forEach { combination ->
            when (arguments?.type) {
                Draws.DRAW_2D -> itemModels.add(add2dEntry(combination))
                Draws.DRAW_2D_STL -> itemModels.add(add2dStlEntry(combination))
                Draws.DRAW_3D -> itemModels.add(add3dEntry(combination))
                Draws.DRAW_4D -> itemModels.add(add4dEntry(combination))
                Draws.DRAW_P3 -> itemModels.add(addP3Entry(combination))
                else -> {
                    if (arguments?.type?.let { type -> Draws.isDosCasas(type) } == true) {
                        // For Dos Casas, blank rows are cleared before each imported row is added,
                        // so the imported rows sit at the start of the list.
                        removeEmptyModels()
                        itemModels.add(add2cEntry(combination))
                    }
                }
            }
        }

        if (list.isEmpty()) {
            showToast("No bet entries imported.")
        } else {
            showToast("Success: Imported ${list.size} bet entries")

            // Pads the Dos Casas list back up to six rows, so 4 imported rows get 2 blank ones.
            // With six or more rows, addCount is zero or negative and repeat adds nothing. An
            // empty import neither clears nor pads.
            if (isDosCasas()) {
                val templateSize = 6
                val addCount = templateSize - itemModels.size
                repeat(addCount) {
                    itemModels.add(add2cEntry())
                }
            }
        }

        if (!isDosCasas()) {
            // For 2C, we will auto-fill 6 entries because of the import format for dos casas, and we don't want to remove empty models.
            removeEmptyModels()
        }

        _items.postValue(Pair(itemModels, ViewAdapterData.Fresh))
    }

    /**
     * Collects the blank rows first and removes them afterwards, because removing from itemModels
     * inside its own forEach could throw a ConcurrentModificationException.
     */
    private fun removeEmptyModels() {
        val itemsToRemove = arrayListOf<ViewHolderModel>()
        itemModels.forEach { viewHolderModel ->
            (viewHolderModel.data as? DrawBetBaseModel)?.also { model ->
                if (model.toCombinationString().isBlank()) {
                    itemsToRemove.add(viewHolderModel)
                }
            }
        }
        itemModels.removeAll(itemsToRemove)
    }

    /**
     * Returns false when arguments or its type is null; otherwise Draws.isDosCasas decides.
     */
    fun isDosCasas(): Boolean = arguments?.type?.let { value -> Draws.isDosCasas(value) } ?: false
}
