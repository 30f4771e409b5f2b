// Stand-in for the Kakao Newtone speech SDK (not served by any reachable registry): recognizes
// through the platform's android.speech.SpeechRecognizer and answers the Newtone listener.
package com.kakao.sdk.newtoneapi;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

public class SpeechRecognizerClient {
    final String serviceType;
    final List<String> userDictionary;
    SpeechRecognizeListener listener;
    SpeechRecognizer recognizer;

    SpeechRecognizerClient(Builder builder) {
        serviceType = builder.serviceType;
        userDictionary = builder.userDictionary;
    }

    public void setSpeechRecognizeListener(SpeechRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecording(boolean usePartialResult) {
        recognizer = SpeechRecognizer.createSpeechRecognizer(SpeechRecognizerManager.getInstance().context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override public void onReadyForSpeech(Bundle params) { listener.onReady(); }
            @Override public void onBeginningOfSpeech() { listener.onBeginningOfSpeech(); }
            @Override public void onRmsChanged(float rmsdB) { listener.onAudioLevel(rmsdB); }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { listener.onEndOfSpeech(); }
            @Override public void onEvent(int eventType, Bundle params) { }

            @Override
            public void onError(int error) {
                listener.onError(error, "speech recognition error " + error);
                listener.onFinished();
            }

            @Override
            public void onPartialResults(Bundle partial) {
                ArrayList<String> texts = partial.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty()) {
                    listener.onPartialResult(texts.get(0));
                }
            }

            @Override
            public void onResults(Bundle results) {
                Bundle out = new Bundle();
                out.putStringArrayList("recognition_results", results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
                listener.onResults(out);
                listener.onFinished();
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "WEB".equals(serviceType)
                        ? RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH : RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, usePartialResult);
        recognizer.startListening(intent);
    }

    public void stopRecording() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public static class Builder {
        String serviceType = "DICTATION";
        List<String> userDictionary = new ArrayList<>();

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setUserDictionary(String words) {
            userDictionary.add(words);
            return this;
        }

        public SpeechRecognizerClient build() {
            return new SpeechRecognizerClient(this);
        }
    }
}
