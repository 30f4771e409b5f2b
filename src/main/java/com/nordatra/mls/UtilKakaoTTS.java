package com.nordatra.mls;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;

public class UtilKakaoTTS {
    private int savedVolumn;

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public boolean isTTSSchema(String url, String schema) {
        String schemaOne = schema + "";
        String schemaTwo = schema + "";

        if(!TextUtils.isEmpty(url) && url.startsWith(schemaOne+ "") && ! url.startsWith(schemaTwo + "")) {
            return true;
        }
        return false;
    }

    public boolean isTTSStopSchema(String url, String schema) {
        String schemaTwo = schema + "";
        if(!TextUtils.isEmpty(url) && url.startsWith(schemaTwo + "")) {
            return true;
        }
        return false;
    }

    TextToSpeech tts;
    public void init(Activity a) {
        try {
            tts = new TextToSpeech(a.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if(status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.KOREAN);
                    }
                }
            });
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        if(tts != null){
            tts.stop();
            tts.shutdown();
        }
    }

    public synchronized void startTTS(Activity activity, WebView webView, String url) {
        try {
            Uri uri = Uri.parse(url);
            String string = uri.getQueryParameter("string");
            String voice_type = uri.getQueryParameter("voice_type");
            String service_mode = uri.getQueryParameter("service_mode");
            String speech_speed = uri.getQueryParameter("speech_speed"); // tts speed
            if(!TextUtils.isEmpty(speech_speed)) {
                try {
                    float speed = Float.parseFloat(speech_speed);
                    tts.setSpeechRate(speed);
                }catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if(tts.isSpeaking()) tts.stop();

            tts.setOnUtteranceProgressListener(new TTSCallback(activity, webView));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ttsGreater21(URLDecoder.decode(string, "utf-8"));
            } else {
                ttsUnder20(URLDecoder.decode(string, "utf-8"));
            }

            if(webView != null) webView.loadUrl("javascript:start_tts()");
        }catch (Exception e) {
            e.printStackTrace();
            if(webView != null) {
                webView.loadUrl("javascript:error_tts('0','" + escapeJs(e.getMessage()) + "')");
            }
        }
    }

    class TTSCallback extends UtteranceProgressListener {
        Activity activity;
        WebView webView;
        public TTSCallback(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }
        @Override
        public void onStart(String utteranceId) {
            Log.v("hognsec", "onStart");
        }

        @Override
        public void onDone(String utteranceId) {
            Log.v("hognsec", "onDone");

            if(activity != null && !activity.isFinishing()){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null)
                            webView.loadUrl("javascript:finish_tts()");
                    }
                });
            }
        }

        @Override
        public void onError(final String utteranceId) {
            Log.v("hognsec", "onError");

            if(activity != null && !activity.isFinishing()){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null)
                            webView.loadUrl("javascript:error_tts('" + escapeJs(utteranceId) + "','" + escapeJs(utteranceId) + "')");
                    }
                });
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        String utteranceId=this.hashCode() + "";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void stopTTSSlient() {
        if(tts != null){
            tts.stop();
        }
    }
}
