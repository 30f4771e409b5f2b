package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * 브로드캐스트를 받으면 TapPayStandAloneActivity를 종료합니다.
 */
public class TapPayFinishReceiver extends BroadcastReceiver {
    // Activity 인스턴스를 저장하여 종료 시 사용
    public final TapPayStandAloneActivity activity;

    public TapPayFinishReceiver(final TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // 알림을 받으면 Activity의 종료 메소드를 호출합니다.
        this.activity.finish();
    }
}
