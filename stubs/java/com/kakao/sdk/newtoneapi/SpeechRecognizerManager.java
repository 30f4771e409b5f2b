// Stand-in for the Kakao Newtone speech SDK (not served by any reachable registry): keeps the
// application context for the recognizer clients.
package com.kakao.sdk.newtoneapi;

import android.content.Context;

public class SpeechRecognizerManager {
    private static final SpeechRecognizerManager INSTANCE = new SpeechRecognizerManager();
    Context context;

    public static SpeechRecognizerManager getInstance() {
        return INSTANCE;
    }

    public void initializeLibrary(Context context) {
        this.context = context.getApplicationContext();
    }
}
