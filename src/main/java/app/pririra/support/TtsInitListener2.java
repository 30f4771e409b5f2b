/*
 * When the TextToSpeech engine reports successful initialization, sets its language to Korean and
 * marks the TapPayActivity's TTS as ready.
 */
package app.pririra.support;

import android.speech.tts.TextToSpeech;

import com.pririra.service.tappay.view.TapPayActivity;

import java.util.Locale;

public class TtsInitListener2 implements TextToSpeech.OnInitListener {
    public final TapPayActivity activity;

    public TtsInitListener2(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech tts = TapPayActivity.getTts(activity);
            int result = tts.setLanguage(Locale.KOREAN);

            // Only an exact LANG_AVAILABLE result sets the flag, so the country-level availability
            // codes leave TTS marked as not ready.
            if (result == TextToSpeech.LANG_AVAILABLE) {
                TapPayActivity.setTtsReady(activity, true);
            }
        }
    }
}
