/*
 * Wraps biometric operations from BioMetricUtil.instance for callers, returning results as a JSON
 * string or through callbacks that are posted to the activity's UI thread. requestAuth passes to
 * requestAuthWithResult, which passes to requestBioMetricAuth. That method first checks which
 * biometrics are available, then checks that biometrics are registered, and only then shows the
 * prompt. A successful prompt produces auth data built from the RSA modulus and exponent. Failures
 * are mapped to BioMetricErrorCode values. The object holds no state of its own.
 */
package com.solrevel.android.auth.utils

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.io.IOException
import java.security.GeneralSecurityException
import com.solrevel.android.auth.model.AppInfo
import unnamed.BioMetricErrorCode

object ConnectPayAuthManager {

    /**
     * 앱 정보 확인
     */
    @JvmStatic
    fun createAppInfo(context: Context) = AppInfo(context.packageName)

    @JvmStatic
    @Throws(IOException::class, GeneralSecurityException::class)
    fun isRegistered(activity: FragmentActivity): Boolean {
        // Nothing is caught here, so exceptions from the registration check reach the caller, as
        // the @Throws list declares for Java callers.
        return BioMetricUtil.instance.isRegistered(activity)
    }

    /**
     * 사용자의 인증수단을 확인 후 JSON 형태로 리턴 (확인 중 오류 발생 시 빈 목록)
     */
    @JvmStatic
    fun getBiometricsJson(activity: FragmentActivity): String {
        // Any exception turns into an empty list, so the caller gets "[]" rather than an error.
        val types: List<String> = try {
            BioMetricUtil.instance.getAvailableBiometrics(activity)
        } catch (e: Exception) {
            listOf()
        }
        return Gson().toJson(types)
    }

    /**
     * value 로 생체인증 정보를 확인한 뒤, 결과를 UI 스레드에서 onSuccess 또는 onError 로 전달
     */
    @JvmStatic
    fun checkBiometric(
            activity: FragmentActivity,
            value: String?,
            onSuccess: () -> Unit,
            onError: (BioMetricErrorCode, String) -> Unit
    ) {
        runCatching {
            // A null value is sent as an empty string. The return value of the check is ignored,
            // and only whether it throws decides which callback runs.
            BioMetricUtil.instance.checkBiometric(activity, value ?: "")
        }.onSuccess {
            activity.runOnUiThread {
                onSuccess()
            }
        }.onFailure {
            // Every kind of failure is reported as BIOMETRIC_FAILED, with the exception message or
            // an empty string if there is none.
            val data = BioMetricErrorCode.BIOMETRIC_FAILED
            activity.runOnUiThread {
                onError(data, it.message ?: "")
            }
        }
    }

    /**
     * 결과 콜백 없이 생체인증 요청
     *
     * @exception IOException 생체인증 등록 여부 확인 중 오류 발생 가능성 있음. (생체인증 모듈)
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class, GeneralSecurityException::class)
    fun requestAuth(activity: FragmentActivity, modulus: String, exponent: String) {
        // With a null onData, the auth data built on success is thrown away.
        requestAuthWithResult(activity, modulus, exponent, null)
    }

    /**
     * @param modulus    [String] 비밀키 검증을 위한 RSA 키 수식
     * @param exponent   [String] 비밀키 검증을 위한 RSA Exponent
     * @param onData     생체인증 결과
     *
     * @exception IOException 생체인증 등록 여부 확인 중 오류 발생 가능성 있음. (생체인증 모듈)
     *
     * * 인증 성공 : BioMetricUtil.instance.createAuthData() 결과를 onData 로 전달
     * * 인증 실패 : 별도 콜백 없음
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class, GeneralSecurityException::class)
    fun requestAuthWithResult(activity: FragmentActivity, modulus: String, exponent: String, onData: ((String) -> Unit)?) {
        // Because onError is null, failures before and after the prompt reach no caller.
        requestBioMetricAuth(activity, modulus, exponent, onData, null)
    }

    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class, GeneralSecurityException::class)
    fun requestBioMetricAuth(activity: FragmentActivity, modulus: String, exponent: String, onData: ((String) -> Unit)? = null, onError: ((BioMetricErrorCode, String) -> Unit)? = null) {
        // Both wrappers post to the UI thread. A null callback makes the posted task do nothing.
        val reportData: (String) -> Unit = { data ->
            activity.runOnUiThread {
                onData?.invoke(data)
            }
        }
        val reportError: (BioMetricErrorCode, String) -> Unit = { errorCode, data ->
            activity.runOnUiThread {
                // The message is errorCode.prefix() followed by the detail, so a cancel, which
                // sends an empty detail, carries only the prefix.
                onError?.invoke(errorCode, errorCode.prefix() + data)
            }
        }
        val bioMetricUtil = BioMetricUtil.instance

        // The returned list is not used. The call only checks that biometrics can be queried, and
        // a throw ends the request before any prompt appears.
        try {
            // 생체인증 정보
            bioMetricUtil.getAvailableBiometrics(activity)
        } catch (e: Exception) {
            reportError(BioMetricErrorCode.BIOMETRIC_FAILED, e.message ?: "")
            return
        }

        // 생체인증 유효성 검증값
        if (!bioMetricUtil.isRegistered(activity)) {
            reportError(BioMetricErrorCode.BIOMETRIC_INVALID, "생체인증이 설정되지 않았습니다.")
            return
        }

        bioMetricUtil.authenticate(
                activity,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence
                    ) {
                        // Only a user cancel or the negative button produces a callback. Any other
                        // error code, such as a timeout or lockout, ends the request with no
                        // report.
                        when (errorCode) {
                            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                reportError(BioMetricErrorCode.BIOMETRIC_CANCELED, "")
                            }
                        }
                    }

                    override fun onAuthenticationSucceeded(
                            result: BiometricPrompt.AuthenticationResult
                    ) {
                        try {
                            // The auth data is built only after the prompt succeeds, from the
                            // modulus and exponent captured by this call.
                            val data = BioMetricUtil.instance.createAuthData(activity, modulus, exponent)
                            reportData(data)
                        } catch (e: Exception) {
                            reportError(BioMetricErrorCode.BIOMETRIC_FAILED, e.message ?: "")
                        }
                    }
                }
        )
    }

    @JvmStatic
    fun confirmBiometric(
            activity: FragmentActivity,
            onSuccess: () -> Unit,
            onError: (BioMetricErrorCode, String) -> Unit
    ) {
        runCatching {
            // This follows the same pattern as checkBiometric: success runs onSuccess, and any
            // throw becomes BIOMETRIC_FAILED. Both run on the UI thread.
            BioMetricUtil.instance.confirmBiometric(activity)
        }.onSuccess {
            activity.runOnUiThread {
                onSuccess()
            }
        }.onFailure {
            val data = BioMetricErrorCode.BIOMETRIC_FAILED
            activity.runOnUiThread {
                onError(data, it.message ?: "")
            }
        }
    }
}
