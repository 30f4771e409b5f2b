/*
 * Stores strings in an encrypted SharedPreferences file, with keys encrypted by AES256-SIV and
 * values by AES256-GCM under a master key. getInstance caches the first instance it creates and
 * returns it on later calls. getString returns null for a missing key, and putString writes
 * asynchronously through apply.
 */
package com.solrevel.android.auth.persistences

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys

internal class ConnectPayUtilPreference private constructor(
    context: Context,
) {

    private val preference: SharedPreferences =
        EncryptedSharedPreferences
            .create(
                context,
                "tossConnectPayUtilPreference",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MasterKey.Builder(context)
                        .setKeyGenParameterSpec(MasterKeys.AES256_GCM_SPEC)
                        .build()
                    } else {
                    MasterKey.Builder(context)
                        .build()
                    },
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

    fun getString(key: String): String? {
        return preference.getString(key, null)
    }

    fun putString(key: String, value: String) {
        preference.edit().apply {
            putString(key, value)
            apply()
        }
    }

    companion object {

        private var instance: ConnectPayUtilPreference? = null

        fun getInstance(context: Context): ConnectPayUtilPreference {
            return instance ?: ConnectPayUtilPreference(context).apply {
                instance = this
            }
        }
    }
}
