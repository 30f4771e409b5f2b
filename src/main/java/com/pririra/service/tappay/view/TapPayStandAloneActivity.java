package com.pririra.service.tappay.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririra.launcher.LauncherConfigDownload;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.DataBuildPublicKeyJsonData;
import com.pririra.payment.PcscProvider;
import com.pririra.payment.model.EmvCard;
import com.pririra.payment.parser.EmvTemplate;
import com.pririra.service.tappay.LocalSend;
import com.pririra.service.tappay.TapPayConstants;
import com.pririra.service.tappay.TapPayUtil;
import com.pririra.service.tappay.data.CellfieData;
import com.pririra.service.tappay.jsp.JSCallFun_NFC;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.HomePressedListener;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.Flow;

import app.pririra.support.CallStateCallback;
import app.pririra.support.CallStateListener;
import app.pririra.support.MainThreadHandler;
import app.pririra.support.NfcEventReceiver;
import app.pririra.support.NfcStateReceiver;
import app.pririra.support.PaymentWebViewClient;
import app.pririra.support.JsEvaluationRunnable;
import app.pririra.support.ResultRunnable;
import app.pririra.support.ResumeStateSubscriber;
import app.pririra.support.TapPayEventSubscriber;
import app.pririra.support.TapPayFinishReceiver;
import app.pririra.support.TapPayKeyListener;
import app.pririra.support.TapPayStateReceiver;
import app.pririra.support.TapPayUrlLoader2;
import app.pririra.support.TapPayUrlLoader3;
import app.pririra.support.TelephonyStateListener;
import app.pririra.support.ToastChromeClient;
import app.pririra.support.TtsInitListener;

import static app.pririra.support.StringDecoder.decode;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class TapPayStandAloneActivity extends Activity implements HomePressedListener, NfcAdapter.ReaderCallback {

    public static final String TAG = decode("");

    public WebView webView;
    public Intent currentIntent = null;
    
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;
    public IntentFilter[] nfcIntentFilters;
    public String[][] nfcTechLists;
    public Tag currentTag;

    public TapPayStateReceiver readerReceiver = null;
    public String launchParams = null;
    public int readerState = -1;

    public boolean paused = false;

    public String pendingData;
    public String pendingResult = null;
    public boolean awaitingActivityResult = false;

    public Vibrator vibrator = null;
    public TextToSpeech textToSpeech = null;
    public boolean ttsReady = false;

    public TelephonyManager telephonyManager;
    public CellfieData cellfieData;
    public String sessionKey;
    public String serviceKey;
    public String merchantName;
    public Context appContext;
    public HomePressedListener homeListener;
    public NfcStateReceiver nfcStateReceiver;

    private void initNfc() {
        nfcPendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(getApplicationContext(), getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        nfcIntentFilters = new IntentFilter[]{new IntentFilter(decode(""))};

        nfcTechLists = new String[][]{{MifareClassic.class.getName()}};
    }

    @SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
        webView = findViewById(ResourceUtil.getResourceId(this, decode(""), decode("")));

        webView.setWebViewClient(new PaymentWebViewClient(this));
        webView.setWebChromeClient(new ToastChromeClient(this));
        webView.setVerticalScrollbarOverlay(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        webView.addJavascriptInterface(new JSCallFun_NFC(this), decode(""));

        // 스토리지 사용 허용
        webView.getSettings().setDomStorageEnabled(true);

        // 하웨어 가속 사용
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setTextZoom(100);
        String u = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(u + decode("") + decode(""));
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void registerPhoneListener() {
        telephonyManager = (TelephonyManager)getSystemService(decode(""));
        if(telephonyManager != null) try { // 전화 리스너
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback = new CallStateCallback(new TelephonyStateListener(this));
                telephonyManager.registerTelephonyCallback(appContext.getMainExecutor(), telephonyCallback);
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch(Exception e) {
            PririRaLog.logException(e);
        }
    }

    public final PhoneStateListener phoneStateListener = new CallStateListener(this);
    public CallStateCallback telephonyCallback;

    private void scheduleResult(String rp) {
        PririRaLog.debug(decode(""), decode("") + rp);
        new Handler(Looper.getMainLooper()).postDelayed(() -> deliverResult(rp), delayMillis);
    }

    public final BroadcastReceiver localStateReceiver = new NfcEventReceiver(this);
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public Flow.Subscriber stateSubscriber = null;

    private void enableForeground() {
        PririRaLog.debug(decode(""), decode(""));
        if(nfcAdapter != null) try {
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, nfcIntentFilters, nfcTechLists);
        } catch(Exception ex) {
            PririRaLog.logException(ex);
        }
    }

    private void disableForeground() {
        PririRaLog.debug(decode(""), decode(""));
        if(nfcAdapter != null) try {
            nfcAdapter.disableForegroundDispatch(this);
        } catch(Exception ex) {
            PririRaLog.logException(ex);
        }
    }

    private void enableNfcReader() {
        PririRaLog.debug(decode(""), decode(""));
        if(nfcAdapter != null) try {
            int NFC_TIMEOUT = 250;
            Bundle options1 = new Bundle();
            options1.putInt(decode(""), NFC_TIMEOUT);

            nfcAdapter.enableReaderMode(TapPayStandAloneActivity.this, TapPayStandAloneActivity.this,
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F
                            | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NFC_BARCODE
                            | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, options1);
        } catch(Exception e) {
            PririRaLog.logException(e);
        }
        if(nfcAdapter != null && nfcAdapter.isEnabled()) {
            PririRaLog.debug(decode(""), decode(""));
        }
    }

    private void disableNfcReader() {
        PririRaLog.debug(decode(""), decode(""));
        if(nfcAdapter != null) try {
            nfcAdapter.disableReaderMode(this);
        } catch(Exception e) {
            PririRaLog.logException(e);
        }
    }

    public final BroadcastReceiver localNfcReceiver = new TapPayFinishReceiver(this);
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public Flow.Subscriber localSubscriber = null;

    public final Handler mainHandler = new MainThreadHandler(this, Looper.getMainLooper());

    private void evaluateScript(String script) {
        if (webView == null) return;

        PririRaLog.debug(decode(""), decode("") + script);
        webView.post(new JsEvaluationRunnable(this, script));
    }

    private void unregisterListeners() {
        try {
            if(readerReceiver != null) {
                unregisterReceiver(readerReceiver);
                readerReceiver = null;
            }

            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            } else {
                if(telephonyCallback != null) telephonyManager.unregisterTelephonyCallback(telephonyCallback);
            }
        } catch(Exception e) {
            PririRaLog.logException(e);
        }
    }

    private void deliverResult(String rp) {
        if(webView != null) {
            webView.post(new ResultRunnable(this, rp));
        }
        tagBlocked = false;
    }

    private String encryptClientId(String clientID) {
        return AES256Cipher.encrypt(clientID, decode(""), decode(""), decode(""), false);
    }

    private String processPayload(byte[] data, String publicKey) {
        String clientEncryptedData = null;
        try {
            clientEncryptedData = TapPayUtil.encryptBase64(data, TapPayUtil.parsePublicKey(publicKey));
        } catch(NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch(InvalidKeySpecException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        return clientEncryptedData;
    }

    private void fadeInWebView() {
        try {
            AnimationSet set = new AnimationSet(false);

            Animation fadein = new AlphaAnimation(0, 1);
            fadein.setInterpolator(new DecelerateInterpolator());

            fadein.setDuration(500);
            set.addAnimation(fadein);

            webView.startAnimation(set);
        } catch(Exception e) {
            PririRaLog.error(decode(""), e.getMessage());
            PririRaLog.logException(e);
        }
    }

    private void handleNfcState(int enabled) {
        if(enabled == 2) {
            readerState = 2;
            PririRaLog.debug(decode(""), decode(""));
        } else if(enabled == 0) {
            PririRaLog.debug(decode(""), decode(""));
            if(readerState == 2) {
                finish();
            }
        } else {
            PririRaLog.debug(decode(""), decode(""));
        }
    }

    private void handleCommand(Bundle extras) {
        int type = extras.getInt(decode(""), -1);
        if(type == TapPayConstants.NfcType.EVALUATE_SCRIPT.ordinal()) {
            evaluateScript(extras.getString(decode("")));
        } else if(type == TapPayConstants.NfcType.TAP_REQUEST.ordinal()) {
            handleTapRequest(extras.getString(decode("")), true);
        } else if(type == TapPayConstants.NfcType.START_SESSION_SILENT.ordinal()) {
            startTapSessionSilent(extras.getString(decode("")), extras.getString(decode("")), extras.getString(decode("")), extras.getString(decode("")));
        } else if(type == TapPayConstants.NfcType.START_SESSION.ordinal()) {
            startTapSession(extras.getString(decode("")), extras.getString(decode("")), extras.getString(decode("")), extras.getString(decode("")));
        } else if(type == TapPayConstants.NfcType.FINISH_WITH_FEEDBACK.ordinal()) {
            finishWithFeedback(extras.getString(decode("")));
        } else if(type == TapPayConstants.NfcType.FINISH_WITH_ERROR.ordinal()) {
            finishWithError(extras.getString(decode("")), extras.getString(decode("")));
        } else if(type == TapPayConstants.NfcType.SPEAK.ordinal()) {
            speakText(extras.getString(decode("")));
        } else if(type == TapPayConstants.NfcType.STOP_SPEAKING.ordinal()) {
            stopSpeaking();
        } else if(type == TapPayConstants.NfcType.VIBRATE.ordinal()) {
            PririRaLog.debug(decode(""), decode(""));
            vibratePattern(extras.getInt(decode(""), -1),
                    extras.getLongArray(decode("")),
                    extras.getIntArray(decode("")),
                    extras.getInt(decode(""), 0));
        } else if(type == TapPayConstants.NfcType.CANCEL_VIBRATION.ordinal()) {
            PririRaLog.debug(decode(""), decode(""));
            cancelVibrator();
        }
    }

    public boolean tagBlocked = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onTagDiscovered(
            Tag tag) {  // callback for NFC
        if(tagBlocked) return;

        PririRaLog.debug(decode(""), decode(""));
        currentTag = tag;

        readEmvCard();
    }

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void readEmvCard()
	{
		try
		{
			IsoDep isoDep = IsoDep.get(currentTag);
			if(isoDep == null)
			{
				PririRaLog.debug(decode(""), decode(""));
				scheduleResult(decode(""));
				return;
			}

			PririRaLog.debug(decode(""), decode(""));
			isoDep.connect();

            PcscProvider provider = new PcscProvider();
            provider.c(isoDep);

            EmvTemplate.Config config = EmvTemplate.c()
                    .a(true)
                    .b(true)
                    .e(true)
                    .f(false)
                    .c(true);

            EmvTemplate emvTemplate = EmvTemplate.b().c(provider).b(config).a();

            cancelVibration();
            EmvCard card;
            try {
                card = emvTemplate.m();
            } finally {
                try {
                    if(isoDep.isConnected()) isoDep.close();
                } catch (Exception e) { PririRaLog.logException(e); }
            }

            if(card.f() != null)
			{
				byte[] emvData = card.f().getBytes(StandardCharsets.UTF_8);
				vibrator.cancel();
				uploadCard(emvData, decode(""));
			}
			else
			{
				vibrator.cancel();
				scheduleResult(decode(""));
			}
		}
		catch(IOException e)
		{
			PririRaLog.logException(e);
			PririRaLog.debug(decode(""), decode(""));
			vibrator.cancel();
			scheduleResult(decode(""));
		}
		catch(Exception e)
		{
			PririRaLog.logException(e);
			PririRaLog.debug(decode(""), decode("") + e.getMessage());
			vibrator.cancel();
			scheduleResult(decode(""));
		}
	}

	private void cancelVibration() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{1}, new int[]{0}, -1));
        }

	}

    public void startTapSession(String sessionKey, String serviceKey, String merchantName, String delay) {
        PririRaLog.debug(decode(""), decode("") + delay);

        this.sessionKey = sessionKey;
        this.merchantName = merchantName;
        this.serviceKey = serviceKey;
        cellfieData = TapPayUtil.parseCellfieData(merchantName);
        tagBlocked = false;

        enableNfcReader(); // enable nfc

        if(!delay.isEmpty()) {
            try {
                delayMillis = Integer.parseInt(delay);
            } catch(Exception e) {
                PririRaLog.logException(e);
            }
        }
    }

    public void startTapSessionSilent(String sessionKey, String serviceKey, String merchantName, String delay) {
        PririRaLog.debug(decode(""), decode("") + delay);

        this.sessionKey = sessionKey;
        this.merchantName = merchantName;
        this.serviceKey = serviceKey;
        cellfieData = TapPayUtil.parseCellfieData(merchantName);
        tagBlocked = false;

        PririRaLog.debug(decode(""), decode(""));
        enableNfcReader(); // enable nfc

        if(!delay.isEmpty()) {
            try {
                delayMillis = Integer.parseInt(delay);
            } catch(Exception e) {
                PririRaLog.logException(e);
            }
        }
    }
    
    public void vibratePattern(int loopIndex, long[] timing, int[] amplitudes, int repeat) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.cancel();
            if(loopIndex == 0) {
                vibrator.vibrate(VibrationEffect.createOneShot(timing[0], amplitudes[0]));
            } else if(loopIndex == 1) {
                vibrator.vibrate(VibrationEffect.createWaveform(timing, amplitudes, repeat));
            }
        }
    }

    public void cancelVibrator() {
        vibrator.cancel();
    }

    public int delayMillis = 1000;

    public void finishWithFeedback(String tp) {
        PririRaLog.debug(decode(""), decode("") + tp);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
        }

        closeActivity();
    }

    public void finishWithError(String errCode, String message) {
        PririRaLog.debug(decode(""), decode("") + errCode + decode("") + message);

        closeActivity();
    }

    public void speakText(String t) {
        if(textToSpeech != null && ttsReady) {
            if(!StringUtil.isEmpty(t) && !textToSpeech.isSpeaking()) {
                // 답변중이 아닐 경우만 실행
                textToSpeech.speak(t, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        }
    }

    public void stopSpeaking() {
        if(textToSpeech != null && ttsReady) {
            textToSpeech.stop();
        }
    }

    public void handleTapRequest(String data, boolean run) {
        PririRaLog.debug(decode(""), decode(""));
        pendingData = data;

        if(webView != null) {
            if(nfcAdapter != null) { // nfc is ok
                if(run) {
                    // check nfc adapter
                    if(nfcAdapter.isEnabled()) {
                        PririRaLog.debug(decode(""), decode(""));
                    } else {
                        awaitingActivityResult = true;

                        Intent intent = new Intent(decode(""));
                        startActivityForResult(intent, 1000);
                    }
                } else {
                    webView.post(new TapPayUrlLoader3(this));
                }
            }
        }
    }

    @Override
    public void onHomePressed() {
        PririRaLog.debug(decode(""), decode(""));
        paused = true;
        finishWithError(decode(""), pendingResult);
    }

    @Override
    public void onHomeLongPressed() {
        PririRaLog.debug(decode(""), decode(""));
        paused = true;
        finishWithError(decode(""), pendingResult);
    }

    private void closeActivity() {
        PririRaLog.debug(decode(""), decode(""));
        unregisterListeners();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PririRaLog.debug(decode(""), decode("") + pendingData);
        if(StringUtil.isEmpty(pendingData)) return;

        if(webView != null && nfcAdapter != null) {
            webView.post(new TapPayUrlLoader2(this));
        }
    }

    @SuppressLint({"WrongThread", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getResourceId(this, decode(""), decode("")));
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch(IllegalStateException ignored) {
        }
        PririRaLog.debug(decode(""), decode(""));

        unregisterListeners();
        enableForeground();

        appContext = getApplicationContext();
        vibrator = (Vibrator)getSystemService(decode(""));
        initNfc();

        setupWebView();
        textToSpeech = new TextToSpeech(TapPayStandAloneActivity.this, new TtsInitListener(this));

        if(savedInstanceState == null) { // just started
            currentIntent = getIntent();

            Uri u = currentIntent.getData();

            if(u != null) {
                String schemeUrl = u.toString();

                if(!StringUtil.isEmpty(schemeUrl)) {
                    if(schemeUrl.contains(decode(""))) {
                        int start = schemeUrl.indexOf(decode(""));
                        if(start > 0) {
                            launchParams = schemeUrl.substring(start + 1);

                            LauncherLocalData ld = LauncherLocalData.getInstance();
                            ld.init(appContext);

                            String clientID = encryptClientId(ld.getClientID());
                            if(clientID != null) clientID = URLEncoder.encode(clientID);
                            launchParams += decode("") + TapPayStandAloneActivity.this.getApplicationContext().getPackageName() + decode("") + decode("") + decode("") + clientID + decode("") + ld.getLauncherID();
                        }
                    }
                }
            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    currentIntent = savedInstanceState.getParcelable(decode(""), Intent.class);
                    webView.restoreState(savedInstanceState);
                } catch(Exception ignored) {
                    finishWithError(decode(""), decode(""));
                    return;
                }
            } else{
                currentIntent = savedInstanceState.getParcelable(decode(""));
                webView.restoreState(savedInstanceState);
            }
        }

        if(launchParams != null) {
            new LauncherConfigDownload(appContext, decode(launchParams.contains(decode("")) ? "" : ""), mainHandler, true).start();
        } // 실행 파라미터가 있는 경우에만 동작

        readerReceiver = new TapPayStateReceiver(this, null);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        	registerReceiver(readerReceiver, new IntentFilter(decode("")), RECEIVER_NOT_EXPORTED);
        }

        fadeInWebView();
        homeListener = this;

        nfcStateReceiver = new NfcStateReceiver(this);
        registerPhoneListener();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(localSubscriber == null) {
                localSubscriber = new TapPayEventSubscriber(this);
            }
            LocalSend.getInstance().subscribeEvents(localSubscriber);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(localNfcReceiver,
                    new IntentFilter(decode("")));
        }
    }

    @Override
    public void onDestroy() {
        PririRaLog.debug(decode(""), decode(""));
        if(textToSpeech != null) {
            ttsReady = false;
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if(webView != null) webView.destroy();
        webView = null;

        if(vibrator != null) vibrator.cancel();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocalSend.getInstance().closePublisher();
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localNfcReceiver);
        }

        unregisterListeners();
        disableForeground();
        disableNfcReader();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PririRaLog.debug(decode(""), decode(""));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(stateSubscriber != null) stateSubscriber.onComplete();
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localStateReceiver);
        }
        
        try {
            unregisterReceiver(nfcStateReceiver);
        } catch(Exception e) {
            PririRaLog.logException(e);
        }

        paused = true;
    }

	@Override
    public void onResume() {
        super.onResume();
        PririRaLog.debug(decode(""), decode(""));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(nfcStateReceiver, new IntentFilter(decode("")), RECEIVER_EXPORTED);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(stateSubscriber == null) {
                stateSubscriber = new ResumeStateSubscriber(this);
            }
            LocalSend.getInstance().subscribeEvents(stateSubscriber);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(localStateReceiver,
                    new IntentFilter(decode("")));
        }

        awaitingActivityResult = false;
        paused = false;
    }

	@Override
    public void onBackPressed() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if(currentIntent != null) {
            outState.putParcelable(decode(""), currentIntent);
            webView.saveState(outState); // save webview
        }
    }

	@Override
	public void onStop()
	{
		super.onStop();
		PririRaLog.debug(decode(""), decode(""));
	}

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return; // 8.0에서는 적용하지 않음
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Requests the pay server's public key; the listener then handles the card data.
     * @param data card data
     * @param key  key passed on to the listener
     */
    public void uploadCard(byte[] data, String key) {
        if(data == null) return;

        try {
            String url = TapPayUtil.buildPayServerUrl(appContext);
            String tempUrl = TapPayUtil.getTempBoinenId(appContext);
            
            if(!StringUtil.isEmpty(tempUrl)) url = tempUrl;
            PririRaLog.info(decode(""), decode("") + url);

            String pkg_name = appContext.getApplicationContext().getPackageName();
            LauncherNetworkHandler.ContentType ct = LauncherNetworkHandler.ContentType.JSON;
            String req = DataBuildPublicKeyJsonData.buildPublicKeyRequest(ct, pkg_name);
            SingleUrlConnection sc = new SingleUrlConnection();
            sc.request(new TapPayKeyListener(this, data, req, key), url, req, ct);
        } catch(Exception e) {
            PririRaLog.logException(e);
        }
    }

    // accessors used by the helper classes in ocs

    public static String getLaunchParams(TapPayStandAloneActivity activity) {
        return activity.launchParams;
    }

    public static String getPendingData(TapPayStandAloneActivity activity) {
        return activity.pendingData;
    }

    public static boolean setTtsReady(TapPayStandAloneActivity activity, boolean ready) {
        activity.ttsReady = ready;
        return ready;
    }

    public static String getMerchantName(TapPayStandAloneActivity activity) {
        return activity.merchantName;
    }

    public static String getServiceKey(TapPayStandAloneActivity activity) {
        return activity.serviceKey;
    }

    public static Context getAppContext(TapPayStandAloneActivity activity) {
        return activity.appContext;
    }

    public static NfcAdapter getNfcAdapter(TapPayStandAloneActivity activity) {
        return activity.nfcAdapter;
    }

    public static Vibrator getVibrator(TapPayStandAloneActivity activity) {
        return activity.vibrator;
    }

    public static TextToSpeech getTextToSpeech(TapPayStandAloneActivity activity) {
        return activity.textToSpeech;
    }

    public static WebView getWebView(TapPayStandAloneActivity activity) {
        return activity.webView;
    }

    public static HomePressedListener getHomeListener(TapPayStandAloneActivity activity) {
        return activity.homeListener;
    }

    public static String getSessionKey(TapPayStandAloneActivity activity) {
        return activity.sessionKey;
    }

    public static String setPendingResult(TapPayStandAloneActivity activity, String result) {
        activity.pendingResult = result;
        return result;
    }

    public static String encryptPayload(TapPayStandAloneActivity activity, byte[] data, String publicKey) {
        return activity.processPayload(data, publicKey);
    }

    public static void dispatchNfcState(TapPayStandAloneActivity activity, int state) {
        activity.handleNfcState(state);
    }

    public static void dispatchCommand(TapPayStandAloneActivity activity, Bundle extras) {
        activity.handleCommand(extras);
    }

    public static void dispatchScript(TapPayStandAloneActivity activity, String script) {
        activity.evaluateScript(script);
    }

    public static boolean isAwaitingActivityResult(TapPayStandAloneActivity activity) {
        return activity.awaitingActivityResult;
    }

    public static boolean setTagBlocked(TapPayStandAloneActivity activity, boolean blocked) {
        activity.tagBlocked = blocked;
        return blocked;
    }
}
