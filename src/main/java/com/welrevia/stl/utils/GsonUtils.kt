/*
 * Shares one Gson instance, built once, with every caller.
 */
package com.welrevia.stl.utils

import com.google.gson.Gson

object GsonUtils {

    private val gson = Gson()

    fun gson(): Gson = gson
}
