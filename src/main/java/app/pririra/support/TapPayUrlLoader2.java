package app.pririra.support;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

/**
 * NFC 활성화 여부를 덧붙인 URL을 WebView에 로드하는 Runnable 클래스.
 */
public class TapPayUrlLoader2 implements Runnable {
    // Activity 인스턴스를 저장하여 웹뷰, NFC 어댑터, 초기 URL 등에 접근
    public final TapPayStandAloneActivity activity;

    public TapPayUrlLoader2(final TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    /**
     * WebView에 NFC 상태 정보를 포함한 URL을 로딩합니다.
     */
    @Override
    public void run() {
        // 1. 필수 객체들이 유효한지 확인
        if (TapPayStandAloneActivity.getWebView(activity) == null
                || TapPayStandAloneActivity.getNfcAdapter(activity) == null
                || TapPayStandAloneActivity.getPendingData(activity) == null) {
            return;
        }

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled());

        // 2. 최종 URL 생성
        final String url =
                StringDecoder.decode("")
                        + TapPayStandAloneActivity.getPendingData(activity)
                        + StringDecoder.decode("")
                        + TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled()
                        + StringDecoder.decode("");

        // 3. WebView에 URL 로드
        TapPayStandAloneActivity.getWebView(activity).loadUrl(url);

        StringDecoder.decode("");
        StringDecoder.decode("");

        if (TapPayStandAloneActivity.getNfcAdapter(activity) != null) {
            StringDecoder.decode("");

            if (TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled()) {
                StringDecoder.decode("");
            }
        }
    }
}
