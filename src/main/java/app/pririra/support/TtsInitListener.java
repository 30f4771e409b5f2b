package app.pririra.support;

import android.speech.tts.TextToSpeech;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

import java.util.Locale;

/** Marks the TapPay screen's speech ready once the Korean voice is available. */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TapPayStandAloneActivity activity;

    public TtsInitListener(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) return;
        TextToSpeech tts = TapPayStandAloneActivity.getTextToSpeech(activity);
        if (tts != null && tts.setLanguage(Locale.KOREAN) >= TextToSpeech.LANG_AVAILABLE) {
            TapPayStandAloneActivity.setTtsReady(activity, true);
        }
    }
}
