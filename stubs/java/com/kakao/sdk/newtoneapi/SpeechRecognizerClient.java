/* Stand-in for the Kakao speech-recognition SDK (newtoneapi), which no registry serves. A device
   service that is not rebuilt: a recording starts, finds no recognizer, and reports an error and the
   end to its listener, so the caller's error path runs. */
package com.kakao.sdk.newtoneapi;

public class SpeechRecognizerClient {
    public static final int ERROR_RECOGNITION_UNAVAILABLE = 7;

    private SpeechRecognizeListener listener;
    private boolean recording;

    private SpeechRecognizerClient() {
    }

    public void setSpeechRecognizeListener(SpeechRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecording(boolean usingCustomVoiceDetection) {
        recording = true;
        if (listener != null) {
            listener.onError(ERROR_RECOGNITION_UNAVAILABLE, "speech recognition is not available");
        }
        stopRecording();
    }

    public void stopRecording() {
        if (!recording) return;
        recording = false;
        if (listener != null) listener.onFinished();
    }

    public static class Builder {
        private String serviceType;
        private String userDictionary;

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setUserDictionary(String userDictionary) {
            this.userDictionary = userDictionary;
            return this;
        }

        public SpeechRecognizerClient build() {
            return new SpeechRecognizerClient();
        }
    }
}
