package com.solrevel.android.auth.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.lang.reflect.Field;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import kotlin.Unit;
import unnamed.BioMetricErrorCode;

/** ConnectPay biometric auth: registration kept in its encrypted preference, the prompt, the auth data. */
@RunWith(RobolectricTestRunner.class)
public class ConnectPayAuthManagerTest {
    private FragmentActivity activity;
    private final List<String> results = new ArrayList<>();

    /** The device key store the encrypted preference needs (Robolectric has none): keys in memory. */
    public static class MemoryKeyStore extends KeyStoreSpi {
        static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
    }

    public static class MemoryAesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keysize, SecureRandom random) { size = keysize; }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            size = ((KeyGenParameterSpec) params).getKeySize();
        }
        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES");
                aes.init(size);
                SecretKey key = aes.generateKey();
                MemoryKeyStore.KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void setUp() {
        Provider keyStore = new Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") { };
        keyStore.put("KeyStore.AndroidKeyStore", MemoryKeyStore.class.getName());
        keyStore.put("KeyGenerator.AES", MemoryAesKeyGenerator.class.getName());
        Security.addProvider(keyStore);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ShadowBiometricPrompt.reset();
        Security.removeProvider("AndroidKeyStore");
        MemoryKeyStore.KEYS.clear();
        Field shared = Class.forName("com.solrevel.android.auth.persistences.ConnectPayUtilPreference").getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
        Field bound = BioMetricUtil.class.getDeclaredField("preference");
        bound.setAccessible(true);
        bound.set(BioMetricUtil.getInstance(), null);
    }

    private void enrollFingerprint() {
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    }

    private Unit error(BioMetricErrorCode code, String message) {
        results.add(code + ":" + message);
        return Unit.INSTANCE;
    }

    @Test
    public void aRegisteredFingerprintIsKeptAndPrompted() throws Exception {
        enrollFingerprint();
        ConnectPayAuthManager.confirmBiometric(activity, () -> { results.add("ok"); return Unit.INSTANCE; }, this::error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), results);
        assertTrue(ConnectPayAuthManager.isRegistered(activity));
        assertEquals("[\"FINGERPRINT\"]", ConnectPayAuthManager.getBiometricsJson(activity));

        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(1024);
        KeyPair pair = rsa.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        String modulus = pub.getModulus().toString(16);
        String exponent = pub.getPublicExponent().toString(16);
        ConnectPayAuthManager.requestBioMetricAuth(activity, modulus, exponent, data -> { results.add(data); return Unit.INSTANCE; }, this::error);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();

        // the passed prompt hands on the stored registration, readable only with the server's private key
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        String key = new JSONObject(new String(cipher.doFinal(Base64.decode(results.get(1), Base64.NO_WRAP)), "UTF-8")).getString("key");
        results.clear();
        ConnectPayAuthManager.checkBiometric(activity, key, () -> { results.add("checked"); return Unit.INSTANCE; }, this::error);
        ConnectPayAuthManager.checkBiometric(activity, "other", () -> { results.add("wrong"); return Unit.INSTANCE; }, this::error);
        // a cancelled prompt reports the cancel
        ConnectPayAuthManager.requestBioMetricAuth(activity, modulus, exponent, data -> { results.add(data); return Unit.INSTANCE; }, this::error);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancel");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("checked", "BIOMETRIC_FAILED:biometric registration changed", "BIOMETRIC_CANCELED:[BIOMETRIC_CANCELED] "), results);
    }

    @Test
    public void withoutAnEnrolledBiometricNothingIsRegistered() throws Exception {
        ConnectPayAuthManager.confirmBiometric(activity, () -> { results.add("ok"); return Unit.INSTANCE; }, this::error);
        ConnectPayAuthManager.requestBioMetricAuth(activity, "ff", "3", null, this::error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("BIOMETRIC_FAILED:no biometric enrolled", "BIOMETRIC_INVALID:[BIOMETRIC_INVALID] 생체인증이 설정되지 않았습니다."), results);
        assertFalse(ConnectPayAuthManager.isRegistered(activity));
        assertEquals("[]", ConnectPayAuthManager.getBiometricsJson(activity));
    }
}
