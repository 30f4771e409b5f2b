/* Stand-in for the Kakao speech-recognition SDK (newtoneapi), which no registry serves: the callbacks
   that com.nordatra.mls.UtilKakaoSTT implements. */
package com.kakao.sdk.newtoneapi;

import android.os.Bundle;

public interface SpeechRecognizeListener {
    void onReady();
    void onBeginningOfSpeech();
    void onEndOfSpeech();
    void onError(int errorCode, String errorMsg);
    void onPartialResult(String partialResult);
    void onResults(Bundle results);
    void onAudioLevel(float audioLevel);
    void onFinished();
}
