package app.pririra.support;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.view.View;

import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.visualars.emptyview.VisibilityChangedListener;

/**
 * IPPService의 가시성 변경에 따라 Foreground 상태를 관리하는 리스너 클래스입니다.
 * 가시성이 VISIBLE 이 되면 서비스를 Foreground로 전환합니다.
 */
public class IPPForegroundListener implements VisibilityChangedListener {

    public final IPPService service;

    public IPPForegroundListener(final IPPService service) {
        this.service = service;
    }

    /**
     * 이펙트 뷰의 가시성이 변경되었을 때 호출됩니다.
     *
     * @param visibility View.VISIBLE 등의 가시성 상태
     * @param builder    사용 중인 Notification Builder
     */
    @Override
    public void onVisibilityChanged(final int visibility, final Notification.Builder builder) {
        if (visibility == View.VISIBLE) {
            // VISIBLE 상태가 될 때 Foreground 서비스 시작
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14 이상: 서비스 타입 지정
                this.service.startForeground(5000, builder.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                // Android 13 이하
                this.service.startForeground(5000, builder.build());
            }
        }
    }
}
