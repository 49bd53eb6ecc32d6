package com.welrevia.stl.services.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed request: a message, and the messages per field.
 */
data class ErrorResponse(
    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("errors")
    @Expose
    var errors: Map<String, List<String>>? = null,
)
