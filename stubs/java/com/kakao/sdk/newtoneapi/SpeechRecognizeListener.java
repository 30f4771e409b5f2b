// Stand-in for the Kakao Newtone speech SDK (not served by any reachable registry): the listener
// of a recognition.
package com.kakao.sdk.newtoneapi;

import android.os.Bundle;

public interface SpeechRecognizeListener {
    void onReady();

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onError(int errorCode, String errorMsg);

    void onPartialResult(String partialResult);

    /** The texts come under "recognition_results", best first. */
    void onResults(Bundle results);

    void onAudioLevel(float audioLevel);

    void onFinished();
}
