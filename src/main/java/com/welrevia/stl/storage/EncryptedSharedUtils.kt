/*
 * Builds a MasterKey with the AES256_GCM scheme from the given Context. Each call runs the builder
 * again.
 */
package com.welrevia.stl.storage

import android.content.Context
import androidx.security.crypto.MasterKey

object EncryptedSharedUtils {

    fun createMasterKey(context: Context): MasterKey {
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }
}
