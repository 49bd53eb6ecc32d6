/*
 * Holds one transaction supplied by the caller and turns its records into two outputs: a list of
 * detail rows published through LiveData, and a plain-text receipt. setBetTransaction must be
 * called first. Without a transaction, displayCombinations posts an empty list, and
 * generateReceipt returns blank fields stamped with the current time. displayCombinations shows
 * the loader, refills the shared itemModels list, then hides the loader and posts that list.
 * generateReceipt uses resources for peso formatting and the app name, and asks Draws how to
 * format each game type.
 */
package com.welrevia.stl.ui.transactiondetails

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.utils.BetWinningsUtils
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionDetailsViewModel @Inject constructor(
    private val resources: Resources
) : BaseViewModel() {

    /**
     * Stays null until setBetTransaction is called; both builders read it each time they run.
     */
    private var betTransaction: TransactionOverviewModel? = null
    /**
     * The same list instance is cleared and refilled on every call, and that instance is what gets
     * posted.
     */
    private val itemModels: MutableList<ViewHolderModel> = mutableListOf()

    private val _items: MutableLiveData<List<ViewHolderModel>> = MutableLiveData()
    /**
     * Read-only view of _items, returned by getItems.
     */
    private val items: LiveData<List<ViewHolderModel>> = _items

    fun getBetTransaction(): TransactionOverviewModel? {
        return betTransaction
    }

    fun setBetTransaction(transaction: TransactionOverviewModel?) {
        this.betTransaction = transaction
    }

    fun getItems(): LiveData<List<ViewHolderModel>> {
        return items
    }

    /**
     * Builds one DETAIL row per record, in record order; an absent transaction or record list
     * yields an empty list.
     */
    fun displayCombinations() {
        showLoader()
        viewModelScope.launch {
            itemModels.clear()

            betTransaction?.records?.let { records ->
                records.forEach {
                    itemModels.add(
                        ViewHolderModel(
                            ViewHolderModel.DETAIL, it
                        )
                    )
                }
            }

            // Hides the loader and posts the rows from a coroutine on the main dispatcher.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoader()
                _items.postValue(itemModels)
            }
        }
    }

    fun generateReceipt(): String {
        // Falls back to the current time when the transaction has no creation date
        val dateTimeStr = betTransaction?.createdAt?.let {
            "${it.convertToDisplayDate()} ${it.convertToDisplayTime()}"
        } ?: run {
            val now: Date = Calendar.getInstance().time
            // The fallback formats the current time in this pattern so the same display-date and
            // display-time extensions can convert it.
            val dateStr = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            ).format(now)
            "${dateStr.convertToDisplayDate()} ${dateStr.convertToDisplayTime()}"
        }
        // Accumulators filled across records: combination lines, summed amounts and the latest
        // ratio text.
        var combinationsStr = ""
        var totalBet = 0.0
        var betWinRatio = ""
        betTransaction?.records?.forEach {
            // A record with any errors is skipped entirely: it gets no line, adds nothing to the
            // total and leaves the ratio unchanged.
            if (it.errors?.isNotEmpty() == true) {
                return@forEach
            }

            val amount = resources.getString(R.string.format_peso, it.amount.toCurrencyFormat())
            val winning =
                resources.getString(R.string.format_peso, it.possibleWinning?.toCurrencyFormat() ?: "")

            val commission = it.possibleCommission
            // Two-digit report games keep the dashes; other games strip them, so "1-2-3" becomes
            // "123".
            val codeByType = it.combinations?.let {
                if (Draws.twoDigitReportFormat(betTransaction?.type ?: "")) {
                    it
                } else {
                    it.replace("-", "")
                }
            }

            // Null values count as zero; a possible winning of 500 with a commission of 50 gives a
            // net of 450.
            val netWinning = (it.possibleWinning ?: 0.0) - (commission ?: 0.0)

            var betTypeStr = "${it.type} "
            // Game types with a sub type drop the bet type label from the line.
            if (Draws.hasGameSubType(betTransaction?.type ?: "")) {
                betTypeStr = ""
            }
            combinationsStr += "$codeByType $betTypeStr $amount"

            // The fee text is appended only when the commission is above zero.
            if ((commission ?: 0.0) > 0.0) {
                combinationsStr += "  Web-Admin Fee: ${
                    resources.getString(
                        R.string.format_peso,
                        it.possibleCommission?.toCurrencyFormat() ?: ""
                    )
                }"
            }
            combinationsStr += ", Net: ${
                resources.getString(
                    R.string.format_peso,
                    netWinning.toCurrencyFormat() ?: ""
                )
            }" + "\n"

            totalBet += it.amount

            val ratioCommission =
                BetWinningsUtils.calculateCommission(it.ratioBet.toDouble(), it.commission, it.ratioBet.toDouble())
            val ratioNetWinning = it.ratioWin - ratioCommission
            val ratioCommissionStr = if (ratioCommission > 0.0) {
                "  Comm: ${resources.getString(R.string.format_peso, ratioCommission.toCurrencyFormat())}"
            } else {
                ""
            }

            // Overwritten for each valid record, so only the last valid record's ratio appears on
            // the receipt.
            betWinRatio =
                "${resources.getString(R.string.format_peso, it.ratioBet.toCurrencyFormat())}$ratioCommissionStr, Net: ${
                    resources.getString(
                        R.string.format_peso,
                        ratioNetWinning.toCurrencyFormat()
                    )
                }"

        }

        // For Dos Casas sub types, the total is multiplied by the record count minus one; three
        // records of 10 give 30 × 2 = 60. The count includes skipped error records.
        if (Draws.isDosCasasSubType(betTransaction?.type ?: "")) {
            if ((betTransaction?.records?.size ?: 0) > 0) {
                totalBet *= ((betTransaction?.records?.size ?: 0) -
                        1)
            }
        }

        val totalStr =
            "Bet Total: ${resources.getString(R.string.format_peso, totalBet.toCurrencyFormat())}"
        val betWinRatioStr = "Bet-Win Ratio: $betWinRatio"

        // Fields that are missing print as empty text after their labels.
        return "${resources.getString(R.string.APP_NAME)}\n" +
                "Date: $dateTimeStr\n" +
                "Game: ${betTransaction?.type ?: ""}\n" +
                "Time: ${betTransaction?.schedule ?: ""}\n" +
                "Transaction Code: ${betTransaction?.code ?: ""}\n" +
                "\n" +
                "Combinations:\n" + combinationsStr + "\n" +
                "$totalStr\n\n" +
                betWinRatioStr
    }

}
