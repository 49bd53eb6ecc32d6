/*
 * Position of a page, e.g. currentPage 2 of lastPage 5; either is null when absent.
 */
package com.welrevia.stl.data.remote.response.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaginationMetaResponse(
    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null,

    @SerializedName("last_page")
    @Expose
    var lastPage: Int? = null,
)
