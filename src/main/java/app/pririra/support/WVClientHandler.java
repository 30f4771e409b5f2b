package app.pririra.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.service.visualars.webview.WVClientManager;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.StringUtil;

/**
 * Handler for WebView client messages.
 * <p>
 * Message 2000 shows a toast and stops the client. Any other message sends feedback
 * if the client is running; otherwise it compares the stored MDN with the SIM and
 * payload numbers, requests deletion on a mismatch, and else initializes the client.
 * </p>
 */
public class WVClientHandler extends Handler {

    public final WVClientManager manager;

    public WVClientHandler(final WVClientManager manager, final Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(@NonNull final Message message) {
        // 1. 메시지 2000: 토스트 표시 후 중지
        if (message.what == 2000) {
            Toast.makeText(WVClientManager.getContext(this.manager), (String) message.obj, Toast.LENGTH_LONG).show();
            WVClientManager.callStop(this.manager);
            return;
        }

        // 2. 실행 중이면 피드백 전송
        if (WVClientManager.isRunning(this.manager)) {
            FeedbackUtil.sendWebViewReport(WVClientManager.getContext(this.manager), StringDecoder.decode(""), null, WVClientManager.getPayloadData(this.manager));
            WVClientManager.setRunning(this.manager, false);
            return;
        }

        // 3. MDN 및 SIM 정보 검증
        final LauncherLocalData l = LauncherLocalData.getInstance();
        l.init(WVClientManager.getContext(this.manager));
        if (!l.exists()) {
            return;
        }

        final String mdn = l.getMdn();
        final String smsNumber = WVClientManager.getPayloadData(this.manager).getSmsNumber();
        String simNumber = DeviceUtil.findMatchingPhoneNumber(WVClientManager.getContext(this.manager), smsNumber);

        // SIM 번호 매칭 실패 시 시스템 기본 번호 시도
        if (StringUtil.isEmpty(simNumber)) {
            simNumber = DeviceUtil.getSimPhoneNumber(WVClientManager.getContext(this.manager));
        }

        // 4. 불일치 시 서비스 삭제 로직
        if (StringDecoder.decode("").equals(simNumber)) {
            if (mdn != null && smsNumber != null && !mdn.equals(smsNumber)) {
                final LauncherNetworkInterface n = LauncherNetworkInterface.getInstance();
                n.initialize(WVClientManager.getContext(this.manager), LauncherServiceType.DELETE);
                n.execute();
                return;
            }
        } else {
            if ((mdn != null && !mdn.equals(smsNumber)) || (simNumber != null && !simNumber.equals(mdn)) || (smsNumber != null && !smsNumber.equals(simNumber))) {
                final LauncherNetworkInterface n = LauncherNetworkInterface.getInstance();
                n.initialize(WVClientManager.getContext(this.manager), LauncherServiceType.DELETE);
                n.execute();
                return;
            }
        }

        // 5. WebView 클라이언트 최종 초기화
        if (!WVClientManager.tryInitClient(this.manager)) {
            WVClientManager.callStop(this.manager);
        }
    }
}
