/*
 * Checks whether strong biometric authentication can run, shows the platform biometric prompt, and
 * turns its results into calls on a caller-supplied AuthenticationCallback. startBiometricsScan
 * first gates on canBiometricsScan, then creates a fresh CancellationSignal, builds the prompt
 * with settings that depend on the SDK level, and starts authentication. stopBiometricsScan, which
 * the dialog from showCancelDialog also calls, cancels through that same signal field. Prompt
 * callbacks and the negative button run on one static single-thread executor shared by every
 * instance, so callback implementations are not called on the main thread.
 */
package com.obnevan.main.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;

import com.obnevan.R;
import com.obnevan.common.lib.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.BiometricPromptFactory;
import unnamed.EmptyUtil;

public class BiometricsHelper {
    public CancellationSignal cancellationSignal;
    public Context context;
    public AuthenticationCallback callback;
    public AlertDialog.Builder alertDialogBuilder;
    public Executor executor;

    /**
     * Static, so all helpers deliver prompt events on the same background thread, one at a time,
     * in submission order.
     */
    private static final Executor SHARED_EXECUTOR = Executors.newSingleThreadExecutor();

    public BiometricsHelper(Context context, AuthenticationCallback callback) {
        this.context = context;
        this.callback = callback;
        this.executor = SHARED_EXECUTOR;
    }

    public interface AuthenticationCallback {
        void onAuthenticationSucceeded();
        void onAuthenticationFailed();
        void onAuthenticationError(String error);
        void onLockoutExceeded();
    }

    /**
     * Returns the canAuthenticate code for BIOMETRIC_STRONG unchanged: 0 means success, and any
     * other value is the BiometricManager status code, such as no hardware or nothing enrolled.
     */
    public int getBiometricsStatus(){
        int canBiometricsScan = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        Log.d("UX-11900 UX-10897 authBiometricsScan : " + canBiometricsScan + " == 0");
        boolean fingerprintAvailable = isFingerprintAvailable();
        Log.d("UX-11900 authBiometricsScan isFingerprintAvailable 지문인식 지원여부 : " + fingerprintAvailable);
        if (canBiometricsScan == 0 && fingerprintAvailable) {
            return 0;
        }
        return canBiometricsScan;
    }

    /**
     * True only when BiometricManager reports 0 for BIOMETRIC_STRONG and the device declares the
     * fingerprint feature; a device reporting 0 but lacking FEATURE_FINGERPRINT still gets false.
     */
    public boolean canBiometricsScan(){
        int canAuthenticate = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        Log.d("UX-11900 UX-10897 isShowDialog : " + canAuthenticate + " == 0");
        boolean fingerprintAvailable = isFingerprintAvailable();
        Log.d("UX-11900 canBiometricsScan isFingerprintAvailable 지문 지원여부 : " + fingerprintAvailable);
        if (canAuthenticate == 0 && fingerprintAvailable) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks only the hardware feature declared through PackageManager, not whether any
     * fingerprint is enrolled; enrollment shows up in the canAuthenticate code instead.
     */
    public final boolean isFingerprintAvailable() {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    /**
     * Both cancel handlers report cancellation as an error with a fixed message, so callers see it
     * through onAuthenticationError rather than through a separate cancel callback.
     */
    public final void onCancelClicked(DialogInterface dialog, int which) {
        callback.onAuthenticationError("사용자가 인증을 취소했습니다.");
    }

    public final void onCancelClickedLegacy(DialogInterface dialog, int which) {
        callback.onAuthenticationError("사용자가 인증을 취소했습니다.");
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it; its single
     * button is the way out, and that button cancels the running scan through stopBiometricsScan.
     * Each call replaces the stored builder.
     */
    public void showCancelDialog(){
        alertDialogBuilder = new AlertDialog.Builder(context, 5);
        alertDialogBuilder.setPositiveButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopBiometricsScan();
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(R.layout.Q2);
        alertDialogBuilder.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public void startBiometricsScan() {
        // When this check fails, no signal is created and the callback receives an error message
        // instead of a prompt.
        if (!canBiometricsScan()) {
            callback.onAuthenticationError("생체로그인 사용이 불가한 환경입니다. 다른 방법으로 로그인해주세요.");
            return;
        }

        // Each call creates a new signal and replaces the field, so stopBiometricsScan cancels
        // only the most recent scan.
        cancellationSignal = new CancellationSignal();

        // Only R and later call setAllowedAuthenticators, which limits the prompt to strong
        // biometrics; the older branch sets the same title, subtitle and cancel button without
        // that limit.
        BiometricPrompt.Builder promptBuilder;

        // Android 11 (SDK 30) 이상에서는 AllowedAuthenticators API 사용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.d("UX-11900 AOS 11 이상");
            EmptyUtil.init();
            promptBuilder = BiometricPromptFactory.createBuilder(context)
                    .setTitle("본인 인증")
                    .setSubtitle("지문을 사용하여 인증하세요.")
                    .setNegativeButton("취소", executor, (dialog, which) -> {
                        // 사용자가 취소 버튼을 눌렀을 때 처리
                        onCancelClicked(dialog, which);
                    })
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        } else {
            Log.d("UX-11900 AOS 10 이하");
            EmptyUtil.init();
            promptBuilder = BiometricPromptFactory.createBuilder(context)
                    .setTitle("본인 인증")
                    .setSubtitle("지문을 사용하여 인증하세요.")
                    .setNegativeButton("취소", executor, (dialog, which) -> {
                        // 사용자가 취소 버튼을 눌렀을 때 처리
                        onCancelClickedLegacy(dialog, which);
                    });
        }

        BiometricPrompt biometricPrompt = promptBuilder.build();

        biometricPrompt.authenticate(cancellationSignal, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Log.d("UX-11900 onAuthenticationError errorCode : " + errorCode);
                Log.d("UX-11900 onAuthenticationError errString : " + errString);
                // Both lockout codes, temporary and permanent, go to onLockoutExceeded; every
                // other error code passes its system message text to onAuthenticationError.
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT|| errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT){
                    callback.onLockoutExceeded();
                }else{
                    callback.onAuthenticationError(errString.toString());
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The framework calls this when a biometric was read but not recognised; it is
                // forwarded as is, with no attempt count kept here.
                callback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onAuthenticationSucceeded();
            }
        });
    }

    /**
     * Does nothing when no scan has started, because the signal field is still null; otherwise it
     * cancels the signal passed to the last authenticate call.
     */
    public void stopBiometricsScan() {
        Log.d("UX-11900 stopBiometricsScan 횟수초과 시스템 팝업 미노출 처리 11");
        if (cancellationSignal != null) {
            Log.d("UX-11900 stopBiometricsScan 횟수초과 시스템 팝업 미노출 처리 22");
            cancellationSignal.cancel();
        }
    }
}
