/*
 * Base for RecyclerView holders made through a fluent builder; parent must be set before build or
 * layoutInflater, since the lateinit field throws if read unset.
 */
package com.welrevia.stl.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract class BaseViewHolderBuilder {
        lateinit var parent: ViewGroup
        fun parent(parent: ViewGroup) : BaseViewHolderBuilder {
            this.parent = parent
            return this
        }
        protected fun layoutInflater(): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
        abstract fun build() : BaseViewHolder
    }
}
