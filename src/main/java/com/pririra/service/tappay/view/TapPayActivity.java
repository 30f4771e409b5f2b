package com.pririra.service.tappay.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririra.network.LauncherNetworkHandler;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.DataBuildPublicKeyJsonData;
import com.pririra.payment.PcscProvider;
import com.pririra.payment.model.EmvCard;
import com.pririra.payment.parser.EmvTemplate;
import com.pririra.service.tappay.LocalSend;
import com.pririra.service.tappay.TapPayConstants;
import com.pririra.service.tappay.TapPayUtil;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.HomePressedListener;
import com.pririra.util.PririRaLog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Flow;

import app.pririra.support.CallStateCallback;
import app.pririra.support.NfcStatusTask;
import app.pririra.support.StringDecoder;
import app.pririra.support.TapPayActionReceiver;
import app.pririra.support.TapPayFeedbackTask;
import app.pririra.support.TapPayPublicKeyCallback;
import app.pririra.support.TapPayResultCallback;
import app.pririra.support.TapPayResultReceiver;
import app.pririra.support.TapPaySendEventSubscriber;
import app.pririra.support.TapPayUrlTask;
import app.pririra.support.TtsInitListener2;

/**
 * The TapPay screen that the visual ARS web view starts (TapPayLaunchTask): shows the payment page, reads the
 * card held to the phone (EMV over IsoDep), asks the pay server for its public key and hands the page the card
 * number encrypted with it (TapPayPublicKeyCallback); the page's commands, the home key and a call end it.
 */
public class TapPayActivity extends Activity implements HomePressedListener, NfcAdapter.ReaderCallback {

    private static Handler messageHandler;
    private static Handler resumeHandler;

    private WebView webView;
    private WVPayloadData payload;
    private String requestType;
    private String extraValue;
    private byte[] tagData;
    private NfcAdapter nfcAdapter;
    private Vibrator vibrator;
    private TextToSpeech tts;
    private boolean ttsReady;
    private boolean processing;
    private boolean tagPresent;
    private boolean inCall;
    private HomePressedListener homeListener;
    private TapPayActionReceiver actionReceiver;
    private TapPayResultReceiver resultReceiver;
    private Flow.Subscriber<Object> eventSubscriber;
    private CallStateCallback callStateCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        Intent intent = getIntent();
        requestType = intent.getStringExtra(StringDecoder.decode(""));
        extraValue = intent.getStringExtra(StringDecoder.decode(""));
        tagData = intent.getByteArrayExtra(StringDecoder.decode(""));
        payload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? intent.getParcelableExtra(StringDecoder.decode(""), WVPayloadData.class)
                : intent.getParcelableExtra(StringDecoder.decode(""));

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tts = new TextToSpeech(this, new TtsInitListener2(this));
        homeListener = this;

        if (payload != null && payload.getUrl() != null) webView.loadUrl(payload.getUrl());
        webView.post(new NfcStatusTask(this, requestType));
        if (tagData != null) webView.post(new TapPayFeedbackTask(this));

        actionReceiver = new TapPayActionReceiver(this);
        registerReceiver(actionReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), RECEIVER_EXPORTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            eventSubscriber = new TapPaySendEventSubscriber(this);
            LocalSend.getInstance().subscribeEvents(eventSubscriber);
        } else {
            resultReceiver = new TapPayResultReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter(StringDecoder.decode("")));
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) try {
            callStateCallback = new CallStateCallback(new TapPayResultCallback(this));
            tm.registerTelephonyCallback(getMainExecutor(), callStateCallback);
        } catch (Exception e) { // no phone-state permission: calls do not end the screen
            callStateCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            nfcAdapter.enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
                    | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) nfcAdapter.disableReaderMode(this);
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(actionReceiver);
            if (resultReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
            if (eventSubscriber != null) eventSubscriber.onComplete();
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (callStateCallback != null && tm != null) tm.unregisterTelephonyCallback(callStateCallback);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        if (tts != null) tts.shutdown();
        if (vibrator != null) vibrator.cancel();
        if (webView != null) webView.destroy();
        webView = null;
        if (resumeHandler != null) resumeHandler.sendEmptyMessage(5); // the visual ARS page reloads after payment
        super.onDestroy();
    }

    /** A card is held to the phone: read its number, then ask the pay server for the key to encrypt it with. */
    @Override
    public void onTagDiscovered(Tag tag) {
        if (processing) return;
        String cardNumber = null;
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep != null) try {
            isoDep.connect();
            PcscProvider provider = new PcscProvider();
            provider.c(isoDep);
            EmvCard card = EmvTemplate.b().c(provider).b(EmvTemplate.c().a(true).b(true).e(true).f(false).c(true)).a().m();
            cardNumber = card.f();
            isoDep.close();
        } catch (Exception e) {
            PririRaLog.logException(e);
            try { isoDep.close(); } catch (Exception ignored) { }
        }
        if (cardNumber == null) {
            if (webView != null) webView.post(new TapPayUrlTask(this, ""));
            return;
        }
        requestPublicKey(cardNumber.getBytes(StandardCharsets.UTF_8));
    }

    public void requestPublicKey(byte[] card) {
        LauncherNetworkHandler.ContentType ct = LauncherNetworkHandler.ContentType.JSON;
        String req = DataBuildPublicKeyJsonData.buildPublicKeyRequest(ct, getPackageName());
        new SingleUrlConnection().request(new TapPayPublicKeyCallback(this, card, extraValue, requestType),
                TapPayUtil.buildPayServerUrl(this), req, ct);
    }

    private void handleCommand(Bundle extras) {
        int type = extras.getInt(StringDecoder.decode(""), -1);
        if (type == TapPayConstants.NfcType.EVALUATE_SCRIPT.ordinal()) {
            if (webView != null) webView.evaluateJavascript(extras.getString(StringDecoder.decode("")), null);
        } else if (type == TapPayConstants.NfcType.FINISH_WITH_FEEDBACK.ordinal()
                || type == TapPayConstants.NfcType.FINISH_WITH_ERROR.ordinal()) {
            finish();
        } else if (type == TapPayConstants.NfcType.SPEAK.ordinal()) {
            String text = extras.getString(StringDecoder.decode(""));
            if (tts != null && ttsReady && text != null) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else if (type == TapPayConstants.NfcType.STOP_SPEAKING.ordinal()) {
            if (tts != null) tts.stop();
        } else if (type == TapPayConstants.NfcType.CANCEL_VIBRATION.ordinal()) {
            if (vibrator != null) vibrator.cancel();
        }
    }

    @Override
    public void onHomePressed() {
        finish();
    }

    @Override
    public void onHomeLongPressed() {
        finish();
    }

    public static void setMessageHandler(Handler handler) {
        messageHandler = handler;
    }

    public static void setResumeHandler(Handler handler) {
        resumeHandler = handler;
    }

    public static WebView getWebView(TapPayActivity a) { return a.webView; }
    public static Context contextOf(TapPayActivity a) { return a.getApplicationContext(); }
    public static WVPayloadData getPayload(TapPayActivity a) { return a.payload; }
    public static String getRequestType(TapPayActivity a) { return a.requestType; }
    public static String getExtraValue(TapPayActivity a) { return a.extraValue; }
    public static byte[] getTagData(TapPayActivity a) { return a.tagData; }
    public static NfcAdapter getNfcAdapter(TapPayActivity a) { return a.nfcAdapter; }
    public static Vibrator getVibrator(TapPayActivity a) { return a.vibrator; }
    public static TextToSpeech getTts(TapPayActivity a) { return a.tts; }
    public static HomePressedListener getHomePressedListener(TapPayActivity a) { return a.homeListener; }

    public static void setTtsReady(TapPayActivity a, boolean ready) { a.ttsReady = ready; }
    public static void setProcessing(TapPayActivity a, boolean processing) { a.processing = processing; }
    public static void setTagPresent(TapPayActivity a, boolean present) { a.tagPresent = present; }

    public static void dispatchBundleStatic(TapPayActivity a, Bundle extras) {
        a.handleCommand(extras);
    }

    /** Shows or hides the payment page (1 = shown). */
    public static void applyWebVisibility(TapPayActivity a, int state) {
        if (a.webView != null) a.webView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /** A call was answered (OFFHOOK) and has ended (IDLE): the payment is over, the screen closes. */
    public static void applyCloseState(TapPayActivity a, int callState) {
        if (callState == TelephonyManager.CALL_STATE_OFFHOOK) a.inCall = true;
        else if (callState == TelephonyManager.CALL_STATE_IDLE && a.inCall) a.finish();
    }

    /** The card number encrypted (RSA, Base64) with the pay server's public key; null when that fails. */
    public static String decodeCardStatic(TapPayActivity a, byte[] card, String publicKey) {
        try {
            return TapPayUtil.encryptBase64(card, TapPayUtil.parsePublicKey(publicKey));
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }
}
