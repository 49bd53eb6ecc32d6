/*
 * A linear layout manager that guards only the child layout step; every other behavior comes
 * unchanged from LinearLayoutManager.
 */
package com.welrevia.stl.utils.wrapper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Swallows the IndexOutOfBoundsException RecyclerView throws when the adapter data changed
 * without a matching notification.
 */
class LinearLayoutManagerWrapper(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Other exception types still propagate; only the index error is dropped for this
            // pass.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the next layout pass uses the updated data
        }
    }
}
