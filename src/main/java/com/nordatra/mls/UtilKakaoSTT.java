package com.nordatra.mls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.kakao.sdk.newtoneapi.SpeechRecognizeListener;
import com.kakao.sdk.newtoneapi.SpeechRecognizerClient;
import com.kakao.sdk.newtoneapi.SpeechRecognizerManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;

public class UtilKakaoSTT {
    private static final int REQUEST_AUDIO = 11114;

    private String tempUrl;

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

    public boolean isSTTSchema(String url, String schema) {
        String schemaOne = schema + "";
        String schemaTwo = schema + "";

        if(!TextUtils.isEmpty(url) && url.startsWith(schemaOne + "") && ! url.startsWith(schemaTwo + "")) {
            return true;
        }
        return false;
    }

    public boolean isSTTStopSchema(String url, String schema) {
        String schemaTwo = schema + "";
        if(!TextUtils.isEmpty(url) && url.startsWith(schemaTwo + "")) {
            return true;
        }
        return false;
    }

    SpeechRecognizerClient sttclient;

    public void init(Activity a) {
        SpeechRecognizerManager.getInstance().initializeLibrary(a.getApplicationContext());
    }

    public void startSTT(Activity activity, WebView webView, String url) {
        try {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                tempUrl = url;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
                return;
            }

            Uri uri = Uri.parse(url);
            String service_type = uri.getQueryParameter("service_type");
            String word = uri.getQueryParameter("word");

            SpeechRecognizerClient.Builder builder = new SpeechRecognizerClient.Builder();
            if (!TextUtils.isEmpty(service_type)) {
                if ("web".equalsIgnoreCase(service_type)) {
                    builder.setServiceType("WEB");
                } else if ("dictation".equalsIgnoreCase(service_type)) {
                    builder.setServiceType("DICTATION");
                } else if ("local".equalsIgnoreCase(service_type)) {
                    builder.setServiceType("LOCAL");
                } else if ("word".equalsIgnoreCase(service_type)) {
                    builder.setServiceType("WORD");
                    if (!TextUtils.isEmpty(word)) {
                        try {
                            word = URLDecoder.decode(word, "utf-8");
                            word = word.replace("|", "\n");
                            builder.setUserDictionary(word);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            saveVolumn(activity);
            sttclient = builder.build();
            sttclient.setSpeechRecognizeListener(new STTCallback(activity, webView));
            sttclient.startRecording(false);

            if (webView != null) webView.loadUrl("javascript:start_stt()");
        }catch (Exception e) {
            e.printStackTrace();
            if(webView != null) {
                webView.loadUrl("javascript:error_stt('0','" + escapeJs(e.getMessage()) + "')");
            }
        }
    }

    class STTCallback implements SpeechRecognizeListener {

        private final Activity activity;
        private final WebView webView;

        public STTCallback(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            if(activity != null && !activity.isFinishing()) {
                setVolumnDefault(activity);
            }
        }

        @Override
        public void onError(final int errorCode, final String errorMsg) {
            if(activity != null && !activity.isFinishing()) {
                setVolumnDefault(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) webView.loadUrl("javascript:error_stt('" + errorCode + "','" + escapeJs(errorMsg) + "')");
                    }
                });
            }
        }

        @Override
        public void onPartialResult(String partialResult) {
        }

        @Override
        public void onResults(Bundle results) {
            Log.i("SpeechSampleActivity", "onResults");
            ArrayList<String> texts = results.getStringArrayList("recognition_results");
            ArrayList<Integer> confs = results.getIntegerArrayList("confidence_values");

            if(activity != null && !activity.isFinishing()) {
                if (texts.size() > 0) {
                    String recult = texts.get(0);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null)
                                webView.loadUrl("javascript:finish_stt('" + escapeJs(recult) + "')");
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null)
                                webView.loadUrl("javascript:error_stt('0','Empty recognition')");
                        }
                    });
                }
            }
        }

        @Override
        public void onAudioLevel(float audioLevel) {
        }

        @Override
        public void onFinished() {
            sttclient = null;
        }
    }

    private int savedVolumn;
    private void saveVolumn(Activity activity){
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        if(am != null) {
            savedVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void setVolumnDefault(Activity activity){
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        if(am != null) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolumn, 0);
        }
    }

    public void stopStt(WebView webView) {
        if (webView != null) webView.loadUrl("javascript:start_stt_stop()");
        if(sttclient != null){
            sttclient.stopRecording();
        }

        if (webView != null) webView.loadUrl("javascript:finish_stt_stop()");
    }

    public void onAudioPermissionResult(Activity activity, WebView webView, int requestCode, String permissions[], int[] grantResults) {
        if (REQUEST_AUDIO == requestCode) {
            boolean isGranted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED){
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                startSTT(activity, webView, tempUrl);
            }
        }
    }

    public void stopSttSlient() {
        if(sttclient != null){
            sttclient.stopRecording();
        }
    }
}
