/*
 * Hosts a portrait payment page in a WebView and connects it to the device's NFC reader, vibrator
 * and text-to-speech engine. onCreate sets up the NFC foreground-dispatch parameters and
 * configures the WebView with a JavaScript bridge. It then posts to a URL resolved at startup,
 * sending the launching URI's query value as the body when one is present. The page and the helper
 * classes drive the flow through public methods. startSession stores the session data and turns on
 * dispatch. A tapped tag then arrives in onNewIntent and goes to a PaycoqNFC reader, and parsed
 * JSON results are split into aligned key and value lists for PaycoqENC. Helpers reach private
 * state through the static accessors. Timeouts, errors and failures end in shutdownAndExit, which
 * ends the process.
 */
package com.pririra.launcher.paycoq.tappay;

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
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririra.launcher.jsg.JSCallFun_NFC;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;
import com.paycoq.enc.PaycoqENC;
import com.paycoq.nfc.PaycoqNFC;

import java.util.ArrayList;
import java.util.Iterator;

import ocs.TagReceiverHelper;
import ocs.ScanRunnable;
import ocs.NfcStateReceiver;
import ocs.StringUtil;
import ocs.TtsInitListener;
import ocs.StringDecoder;
import ocs.PayWebChromeClient;
import ocs.WebScriptRunnable;
import ocs.StringResolver;
import ocs.NfcDataCallback;
import ocs.BackKeyHandler;
import ocs.ResultRunnable;
import ocs.NewIntentRunnable;
import ocs.PayWebViewClient;
import ocs.ActivityCallback;
import ocs.BuildInfo;
import ocs.LocalReceiver;
import ocs.BroadcastHandler;

import org.json.JSONObject;

/**
 * The activity is its own ActivityCallback, because onCreate sets callback to this. Both
 * onNfcTimeout and onNfcError therefore mark the activity paused and route to handleFailure with
 * pendingCode.
 */
public class TapPayActivity extends Activity implements ActivityCallback {
    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * This handler is static, so every instance shares it. It stays null until setHandler is
     * called, and while it is null onResume skips its messages.
     */
    private static Handler handler = null;
    private PendingIntent pendingIntent;
    private byte[] savedBytes;
    private Context appContext;
    private WebView webView;
    private String payload;
    private TagReceiverHelper tagReceiverHelper;
    private String sessionId;
    private IntentFilter[] intentFilters;
    private NfcAdapter nfcAdapter;
    private String cardNumber;
    private ActivityCallback callback;
    private String[][] techLists;
    private String sessionToken;
    private NfcStateReceiver nfcStateReceiver = null;
    /**
     * True from enableNfcDispatch until disableNfcDispatch. onResume re-enables dispatch only when
     * this is true, and onNewIntent ignores tags unless it is set.
     */
    private boolean dispatchEnabled = false;
    private JSONObject resultJson = null;
    private String queryValue = null;
    private boolean pageLoaded = false;
    private boolean paused = false;
    private String pendingCode = null;
    /**
     * onCreate resets this flag and scanRequested to false. On resume, both true sends message 6,
     * and nfcReady alone sends message 5.
     */
    private boolean nfcReady = false;
    private boolean scanRequested = false;
    /**
     * Set by startNfcScan just before it opens the settings screen, cleared in onResume, and read
     * by helpers through isAwaitingNfcSettings.
     */
    private boolean awaitingNfcSettings = false;
    private Vibrator vibrator = null;
    private TextToSpeech tts = null;
    private boolean speechEnabled = false;
    /**
     * localReceiver is registered only between onResume and onPause. broadcastHandler is
     * registered from onCreate until onDestroy.
     */
    private final BroadcastReceiver localReceiver = new LocalReceiver(this);
    private final BroadcastReceiver broadcastHandler = new BroadcastHandler(this);

    // Accessors used by the helper classes
    public static String getPayload(TapPayActivity activity) {
        return activity.payload;
    }

    public static String getCardNumber(TapPayActivity activity) {
        return activity.cardNumber;
    }

    /**
     * Each setter returns the value it stored, so a helper can assign and use the result in one
     * expression.
     */
    public static String setPendingCode(TapPayActivity activity, String pendingCode) {
        activity.pendingCode = pendingCode;
        return pendingCode;
    }

    public static boolean setSpeechEnabled(TapPayActivity activity, boolean speechEnabled) {
        activity.speechEnabled = speechEnabled;
        return speechEnabled;
    }

    public static Context getAppContext(TapPayActivity activity) {
        return activity.appContext;
    }

    public static NfcAdapter getNfcAdapter(TapPayActivity activity) {
        return activity.nfcAdapter;
    }

    public static Vibrator getVibrator(TapPayActivity activity) {
        return activity.vibrator;
    }

    public static TextToSpeech getTts(TapPayActivity activity) {
        return activity.tts;
    }

    public static WebView getWebView(TapPayActivity activity) {
        return activity.webView;
    }

    public static String getSessionId(TapPayActivity activity) {
        return activity.sessionId;
    }

    public static String setSessionToken(TapPayActivity activity, String sessionToken) {
        activity.sessionToken = sessionToken;
        return sessionToken;
    }

    public static ActivityCallback getCallback(TapPayActivity activity) {
        return activity.callback;
    }

    public static JSONObject getResultJson(TapPayActivity activity) {
        return activity.resultJson;
    }

    /**
     * The raw ArrayLists pass straight through to requestEncoding, which reads them as lists of
     * strings.
     */
    public static void callRequestEncoding(TapPayActivity activity, PaycoqENC paycoqENC, ArrayList keys, ArrayList values, int index, String s) {
        activity.requestEncoding(paycoqENC, keys, values, index, s);
    }

    public static void callSendToWebView(TapPayActivity activity, String str) {
        activity.sendToWebView(str);
    }

    public static boolean isAwaitingNfcSettings(TapPayActivity activity) {
        return activity.awaitingNfcSettings;
    }

    public static boolean setPageLoaded(TapPayActivity activity, boolean pageLoaded) {
        activity.pageLoaded = pageLoaded;
        return pageLoaded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is looked up at runtime through ResourceUtil instead of a compiled
        // resource constant.
        setContentView(ResourceUtil.getIdentifier(this, StringDecoder.decode(""), StringResolver.decode("")));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode(""));
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode("") + BuildInfo.getDescription());
        unregisterScanReceiver();
        appContext = getApplicationContext();
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(""));
        // initWebView must run before postUrl and fadeInWebView below, since both use the webView
        // field it sets.
        initNfc();
        initWebView();
        // Text-to-speech starts up asynchronously. speak does nothing until speechEnabled is
        // turned on, which happens through setSpeechEnabled.
        tts = new TextToSpeech(this, new TtsInitListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // queryValue comes only from the launching intent's data URI and stays null when
                // there is no URI or no such parameter. onNewIntent then never processes tags.
                queryValue = data.getQueryParameter(StringResolver.decode(""));
            }
        }
        appContext = getApplicationContext();
        // The reference is kept so that unregisterScanReceiver can remove this receiver in
        // onDestroy and shutdownAndExit.
        registerReceiver(nfcStateReceiver = new NfcStateReceiver(this, null), new IntentFilter(StringDecoder.decode("")));
        nfcReady = false;
        scanRequested = false;
        String url = StringResolver.decode("");
        // Post the query value to the payment page when one was passed in
        if (queryValue != null) {
            // The body is a decoded prefix followed by queryValue as is, turned into bytes with
            // the platform default charset.
            String postData = StringDecoder.decode("") + queryValue;
            webView.postUrl(url, postData.getBytes());
        } else {
            dispatchEnabled = false;
            // Without a query value, the page is posted with no body and dispatch stays off.
            webView.postUrl(url, null);
        }
        fadeInWebView();
        callback = this;
        // The tag receiver is created here but registered only while resumed, in onResume and
        // onPause.
        tagReceiverHelper = new TagReceiverHelper(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastHandler, new IntentFilter(StringResolver.decode("")));
    }

    private void initWebView() {
        // The WebView is found by a runtime resource lookup. JSCallFun_NFC is exposed to page
        // scripts under a decoded name, which gives the page its route into this activity.
        final WebView webView = (WebView) findViewById(ResourceUtil.getIdentifier(this, StringDecoder.decode(""), StringResolver.decode("")));
        this.webView = webView;
        webView.setWebViewClient(new PayWebViewClient(this));
        this.webView.setWebChromeClient(new PayWebChromeClient(this));
        this.webView.setVerticalScrollbarOverlay(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setSupportMultipleWindows(true);
        // With LOAD_NO_CACHE, every load goes to the network and does not reuse cached responses.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.webView.addJavascriptInterface(new JSCallFun_NFC(this), StringDecoder.decode(""));
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        // MIXED_CONTENT_NEVER_ALLOW blocks insecure subresources on secure pages.
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        this.webView.getSettings().setTextZoom(100);
        // Two decoded suffixes are appended to the default user agent, so the server sees the
        // stock string plus these markers.
        this.webView.getSettings().setUserAgentString(this.webView.getSettings().getUserAgentString() + StringResolver.decode("") + StringDecoder.decode(""));
        this.webView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void requestEncoding(PaycoqENC paycoqENC, ArrayList<String> keys, ArrayList<String> values, int index, String s) {
        // Only the value at index is encoded, using the SDK level and sessionToken, so
        // setSessionToken should be called first. An index past the end throws. For example, an
        // empty JSON object in parseAndProcess gives empty lists, and get(0) then throws into that
        // method's catch.
        paycoqENC.getEncodedData(Build.VERSION.SDK_INT, sessionToken, values.get(index));
        // The full lists, the index and s go to BackKeyHandler, which is registered as the
        // encoder's result callback.
        paycoqENC.setBackKeyData(new BackKeyHandler(this, keys, index, s, paycoqENC, values));
    }

    /**
     * Type 0 plays a single pulse from timings[0] and amplitudes[0]; for example, {200} and {255}
     * give 200 ms at full strength. Type 1 plays the whole waveform, with repeat as the repeat
     * index and -1 meaning play once. Any other type only cancels, and below API 26 nothing
     * happens at all.
     */
    public void vibrate(int type, long[] timings, int[] amplitudes, int repeat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.cancel();
            switch (type) {
                case 0:
                    vibrator.vibrate(VibrationEffect.createOneShot(timings[0], amplitudes[0]));
                    break;
                case 1:
                    vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat));
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        // A tag is handled only after a session has started, with a launch query present and the
        // tag extra on the intent.
        if (dispatchEnabled && queryValue != null && intent != null && intent.hasExtra(StringResolver.decode(""))) {
            try {
                WebView view = webView;
                if (view != null) {
                    // The runnable is queued on the UI thread, so it runs after this method has
                    // handed the tag to the reader.
                    view.post(new NewIntentRunnable(this));
                }
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
            Tag tag = (Tag) intent.getParcelableExtra(StringDecoder.decode(""));
            // A new reader is made for each tag, and its result comes back through
            // NfcDataCallback.
            PaycoqNFC paycoqNFC = new PaycoqNFC(getApplicationContext());
            paycoqNFC.nfcTAG(Build.VERSION.SDK_INT, tag);
            paycoqNFC.setBackData(new NfcDataCallback(this));
        }
    }

    public void startSession(String sessionId, String payload) {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        this.sessionId = sessionId;
        this.payload = payload;
        enableNfcDispatch();
    }

    public void enableNfcDispatch() {
        dispatchEnabled = true;
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            try {
                // enableForegroundDispatch only works while the activity is resumed. A failure is
                // logged here, and onResume calls this again when dispatchEnabled is set.
                adapter.enableForegroundDispatch(this, this.pendingIntent, this.intentFilters, this.techLists);
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
    }

    private void fadeInWebView() {
        try {
            // The page fades from fully transparent to opaque over 500 ms, slowing toward the end.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setDuration(500);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);
            webView.startAnimation(animationSet);
        } catch (Exception e) {
            PririRaLog.error(StringResolver.decode(""), e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        registerReceiver(this.tagReceiverHelper, new IntentFilter(StringResolver.decode("")));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.localReceiver, new IntentFilter(StringDecoder.decode("")));
        awaitingNfcSettings = false;
        paused = false;
        if (dispatchEnabled) {
            enableNfcDispatch();
        }
        // The static handler is read once into a local so the null check and the Message.obtain
        // calls use the same instance.
        Handler handler = TapPayActivity.handler;
        if (handler == null) {
            return;
        }
        if (nfcReady) {
            if (scanRequested) {
                TapPayActivity.handler.sendMessage(Message.obtain(handler, 6, null));
                return;
            }
            TapPayActivity.handler.sendMessage(Message.obtain(handler, 5, null));
        }
    }

    public void speak(String text) {
        // Text is dropped while the engine is still speaking, so new text never cuts off a phrase.
        // When speech does start, QUEUE_FLUSH replaces anything queued.
        if (tts != null && speechEnabled && !StringUtil.isEmpty(text) && !tts.isSpeaking()) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    public void onDestroy() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcastHandler);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode(""));
        TextToSpeech tts = this.tts;
        if (tts != null) {
            // speechEnabled is cleared before shutdown so that speak and stopSpeech stop using the
            // engine, since the field still holds it.
            speechEnabled = false;
            tts.stop();
            this.tts.shutdown();
        }
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }
        unregisterScanReceiver();
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            try {
                // Dispatch is turned off again in case the activity is destroyed without passing
                // through onPause.
                adapter.disableForegroundDispatch(this);
            } catch (Exception e2) {
                PririRaLog.logException(e2);
            }
        }
        super.onDestroy();
    }

    public void parseAndProcess(String str, String str2) {
        try {
            // Invalid JSON throws here. It is only logged, and nothing is encoded.
            resultJson = new JSONObject(str);
            PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode("") + str);
            ArrayList<String> keyList = new ArrayList<>();
            ArrayList<String> valueList = new ArrayList<>();
            Iterator<String> keys = this.resultJson.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // getString turns non-string values into text. For example, {"a":"1","b":2} gives
                // keys [a, b] and values ["1", "2"], kept aligned by index, and encoding starts at
                // index 0 with str2.
                String value = resultJson.getString(next);
                keyList.add(next);
                valueList.add(value);
                PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode("") + next);
            }
            requestEncoding(new PaycoqENC(appContext), keyList, valueList, 0, str2);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

    public static void setHandler(Handler handler) {
        TapPayActivity.handler = handler;
    }

    public void exitWithError(String str) {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode("") + str);
        shutdownAndExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode("") + cardNumber);
        if (StringUtil.isEmpty(cardNumber)) {
            return;
        }
        WebView view = webView;
        if (view != null && nfcAdapter != null) {
            view.post(new ResultRunnable(this));
        }
    }

    /**
     * nfcAdapter must be non-null when requireNfc is true. With NFC already on, the call only logs
     * and posts no scan. With NFC off, it opens settings and sets the awaiting flag. With
     * requireNfc false, ScanRunnable is posted.
     */
    public void startNfcScan(String cardNumber, boolean requireNfc) {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        this.cardNumber = cardNumber;
        if (requireNfc) {
            if (nfcAdapter.isEnabled()) {
                PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
                return;
            }
            awaitingNfcSettings = true;
            startActivityForResult(new Intent(StringResolver.decode("")), 1000);
            return;
        }
        webView.post(new ScanRunnable(this));
    }

    private void initNfc() {
        Context applicationContext = getApplicationContext();
        // SINGLE_TOP makes dispatched tag intents reach this existing instance through onNewIntent
        // instead of creating a new activity.
        Intent intent = new Intent(getApplicationContext(), getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 the PendingIntent must be mutable so the system can add the tag extras;
        // earlier versions take flag 0.
        this.pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        this.intentFilters = new IntentFilter[]{new IntentFilter(StringResolver.decode(""))};
        // Foreground dispatch is limited to the single filter above and to MifareClassic
        // technology.
        this.techLists = new String[][]{{MifareClassic.class.getName()}};
    }

    private void unregisterScanReceiver() {
        try {
            // The field is nulled after removal, so later calls do nothing. Any exception from an
            // unregistered receiver is swallowed.
            NfcStateReceiver receiver = this.nfcStateReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
                this.nfcStateReceiver = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        // These unregister calls mirror the registrations in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.localReceiver);
        unregisterReceiver(this.tagReceiverHelper);
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            try {
                // Dispatch must be turned off before leaving the foreground. dispatchEnabled is
                // left as it is so onResume can restore dispatch.
                adapter.disableForegroundDispatch(this);
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
        paused = true;
    }

    @Override
    public void onNfcTimeout() {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        paused = true;
        handleFailure(StringResolver.decode(""), pendingCode);
    }

    private void shutdownAndExit() {
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode(""));
        unregisterScanReceiver();
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            try {
                adapter.disableForegroundDispatch(this);
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
        // The task is sent back and removed, and then System.exit ends the process. Lifecycle
        // callbacks such as onDestroy may not run after this point.
        moveTaskToBack(true);
        finishAndRemoveTask();
        System.exit(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode(""));
    }

    private void sendToWebView(String str) {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode("") + str);
        WebView view = webView;
        if (view == null) {
            return;
        }
        // Posting to the view moves script delivery onto the UI thread, so this can be called from
        // other threads such as the JavaScript bridge.
        view.post(new WebScriptRunnable(this, str));
    }

    public void stopSpeech() {
        TextToSpeech tts = this.tts;
        if (tts != null && speechEnabled) {
            tts.stop();
        }
    }

    public void disableNfcDispatch() {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        // Clearing the flag also stops onResume from turning dispatch back on.
        dispatchEnabled = false;
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            try {
                adapter.disableForegroundDispatch(this);
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        PririRaLog.debug(StringResolver.decode(""), StringDecoder.decode(""));
        // Back is handed to the page by loading a decoded URL. super is not called, so the back
        // key never finishes the activity itself.
        webView.loadUrl(StringResolver.decode(""));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The session token and savedBytes are stored under decoded keys before the WebView writes
        // its own state into the same bundle.
        bundle.putString(StringResolver.decode(""), sessionToken);
        bundle.putByteArray(StringDecoder.decode(""), savedBytes);
        webView.saveState(bundle);
    }

    public void handleFailure(String code, String msg) {
        // code and msg are only logged; every failure ends the same way, by exiting.
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode("") + code + StringDecoder.decode("") + msg);
        shutdownAndExit();
    }

    @Override
    public void onNfcError() {
        PririRaLog.debug(StringDecoder.decode(""), StringResolver.decode(""));
        paused = true;
        handleFailure(StringDecoder.decode(""), pendingCode);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void cancelVibration() {
        // Stops any effect started by vibrate, on every API level.
        vibrator.cancel();
    }
}
