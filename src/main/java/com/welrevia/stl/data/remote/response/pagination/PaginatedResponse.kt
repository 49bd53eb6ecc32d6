/*
 * Generic page wrapper holding the items plus the paging meta, either of them null when absent.
 */
package com.welrevia.stl.data.remote.response.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaginatedResponse<T>(
    @SerializedName("data")
    @Expose
    var data: List<T>? = null,

    @SerializedName("meta")
    @Expose
    var meta: PaginationMetaResponse? = null,
)
