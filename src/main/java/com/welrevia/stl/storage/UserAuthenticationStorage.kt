/*
 * Keeps the auth token response and the user details as Gson JSON strings in encrypted shared
 * preferences, each under a fixed key. Every save or remove goes through one shared editor
 * followed by a synchronous commit. Reads parse the stored JSON back and give null, or an empty
 * token, when nothing is stored.
 */
package com.welrevia.stl.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse

class UserAuthenticationStorage(
    context: Context, private val gsonInstance: Gson
) {

    /**
     * AES256_SIV encrypts key names deterministically, so the same key name reaches the same
     * stored entry on every lookup.
     */
    private val sharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            PREFERENCE_NAME,
            EncryptedSharedUtils.createMasterKey(context),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * This one editor serves every write, and each method commits right after its own change.
     */
    private val editor = sharedPreferences.edit()

    fun saveAuthenticatedToken(userAuthenticatedTokenResponse: UserAuthenticatedTokenResponse) {
        editor.putString(TOKEN, gsonInstance.toJson(userAuthenticatedTokenResponse))
        editor.commit()
    }

    fun removeAuthenticatedToken() {
        editor.remove(TOKEN)
        editor.commit()
    }

    /**
     * Gson returns null for a null string, so a missing entry or a null token field both end up as
     * "".
     */
    fun getAuthenticatedToken(): String {
        return (gsonInstance.fromJson(
            sharedPreferences.getString(TOKEN, null),
            UserAuthenticatedTokenResponse::class.java
        )?.token) ?: ""
    }

    fun saveUserDetails(userDetailsResponse: UserDetailsResponse) {
        editor.putString(USER_DETAILS, gsonInstance.toJson(userDetailsResponse))
        editor.commit()
    }

    fun removeUserDetails() {
        editor.remove(USER_DETAILS)
        editor.commit()
    }

    fun getUserDetails(): UserDetailsResponse? {
        return gsonInstance.fromJson(
            sharedPreferences.getString(USER_DETAILS, null),
            UserDetailsResponse::class.java
        )
    }

    companion object {
        private const val TOKEN = "token"
        private const val USER_DETAILS = "user-details"
        private const val PREFERENCE_NAME = "UserAuthentication"
    }
}
