/*
 * Holds one transaction's values as view-holder data and implements Serializable so an instance
 * can go through Java serialization.
 */
package com.welrevia.stl.ui.transactiondetails.models

import com.welrevia.stl.common.ViewHolderData
import java.io.Serializable

/**
 * Unset numbers default to zero and type to "T". The last four fields are var, so setting them
 * after construction changes equals and hashCode.
 */
data class TransactionDetailsModel(
    val transactionType:String?=null,
    val combinations: String?=null,
    val combinationList: List<String>?=null,
    val type: String = "T",
    val amount:Double=0.0,
    val ratioBet:Int=0,
    val ratioWin:Int=0,
    val bet:Double=0.0,
    val win:Double=0.0,
    val commission:Double=0.0,
    val errors: String?=null,
    val success: String?=null,
    val isBetWinner:Boolean?=null,
    val isCredited:Boolean?=null,
    var outOfStock: List<String>?= null,
    var blocked: List<String>?= null,
    var possibleWinning:Double?=null,
    var possibleCommission:Double?=null,
):ViewHolderData(), Serializable
