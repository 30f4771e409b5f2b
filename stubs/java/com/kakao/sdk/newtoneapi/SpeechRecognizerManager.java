/* Stand-in for the Kakao speech-recognition SDK (newtoneapi), which no registry serves: the library
   set-up that com.nordatra.mls.UtilKakaoSTT calls. */
package com.kakao.sdk.newtoneapi;

import android.content.Context;

public class SpeechRecognizerManager {
    private static final SpeechRecognizerManager INSTANCE = new SpeechRecognizerManager();
    private Context context;

    public static SpeechRecognizerManager getInstance() {
        return INSTANCE;
    }

    public void initializeLibrary(Context context) {
        this.context = context;
    }
}
