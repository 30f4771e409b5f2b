package com.solrevel.android.auth.utils

import android.content.pm.PackageManager
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.solrevel.android.auth.persistences.ConnectPayUtilPreference
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import java.util.UUID
import javax.crypto.Cipher
import org.json.JSONObject

/**
 * Biometric registration and prompt of the ConnectPay auth module: the registration is kept in
 * ConnectPayUtilPreference, the prompt is androidx BiometricPrompt, and the auth data is the
 * registration key encrypted with the server's RSA public key.
 */
class BioMetricUtil private constructor() {

    private lateinit var preference: ConnectPayUtilPreference

    private fun prefs(activity: FragmentActivity): ConnectPayUtilPreference {
        if (!::preference.isInitialized) {
            preference = ConnectPayUtilPreference.getInstance(activity.applicationContext)
        }
        return preference
    }

    /** The biometric types the device can use now; empty when none is enrolled. */
    fun getAvailableBiometrics(activity: FragmentActivity): List<String> {
        val status = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        if (status != BiometricManager.BIOMETRIC_SUCCESS) {
            return listOf()
        }
        val pm = activity.packageManager
        val types = mutableListOf<String>()
        if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) types.add("FINGERPRINT")
        if (pm.hasSystemFeature(PackageManager.FEATURE_FACE)) types.add("FACE")
        if (pm.hasSystemFeature(PackageManager.FEATURE_IRIS)) types.add("IRIS")
        return types
    }

    /** Registered when confirmBiometric stored a key and a biometric can still be used. */
    fun isRegistered(activity: FragmentActivity): Boolean {
        return prefs(activity).getString(KEY_REGISTRATION) != null && getAvailableBiometrics(activity).isNotEmpty()
    }

    /** Registers the device's biometric: stores a new registration key. */
    fun confirmBiometric(activity: FragmentActivity) {
        check(getAvailableBiometrics(activity).isNotEmpty()) { "no biometric enrolled" }
        prefs(activity).putString(KEY_REGISTRATION, UUID.randomUUID().toString())
    }

    /** Fails unless value is the stored registration key. */
    fun checkBiometric(activity: FragmentActivity, value: String) {
        val stored = prefs(activity).getString(KEY_REGISTRATION)
        check(stored != null) { "biometric not registered" }
        check(stored == value) { "biometric registration changed" }
    }

    fun authenticate(activity: FragmentActivity, callback: BiometricPrompt.AuthenticationCallback) {
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle("생체인증")
            .setNegativeButtonText("취소")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        prompt.authenticate(info)
    }

    /** The registration key and time, RSA-encrypted with the public key (hex modulus and exponent), in Base64. */
    fun createAuthData(activity: FragmentActivity, modulus: String, exponent: String): String {
        val key = prefs(activity).getString(KEY_REGISTRATION) ?: throw IllegalStateException("biometric not registered")
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(BigInteger(modulus, 16), BigInteger(exponent, 16)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val plain = JSONObject().put("key", key).put("time", System.currentTimeMillis()).toString()
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    companion object {
        private const val KEY_REGISTRATION = "biometric_registration"

        @JvmStatic
        val instance: BioMetricUtil by lazy { BioMetricUtil() }

        internal fun a(util: BioMetricUtil): ConnectPayUtilPreference = util.preference

        internal fun b(util: BioMetricUtil, preference: ConnectPayUtilPreference) {
            util.preference = preference
        }
    }
}
