/*
 * Changed and Deleted carry one position and ChangedList several; Fresh and New are singletons
 * with no positions.
 */
package com.welrevia.stl.common

/**
 * Tells BaseRecyclerViewAdapter.setDataItem which notification to send.
 */
sealed class ViewAdapterData {
    data class Changed(val index: Int) : ViewAdapterData()
    data class ChangedList(val index: List<Int>) : ViewAdapterData()
    data class Deleted(val index: Int) : ViewAdapterData()
    object Fresh : ViewAdapterData()
    object New : ViewAdapterData()
}
