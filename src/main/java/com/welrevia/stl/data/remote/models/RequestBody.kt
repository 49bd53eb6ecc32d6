/*
 * Lets a request model expose its fields keyed by their wire names.
 */
package com.welrevia.stl.data.remote.models

/**
 * A request model that can also be sent as a map of its wire keys.
 */
interface RequestBody {
    fun toMap(): Map<String, Any>
}
