/*
 * Routes four message codes to static TVClient state on the handler's looper. Code 1 displays the
 * TVServiceData in message.obj and, when TVClient reports visible, notifies the launcher's service
 * listener and clears the flag. Code 2 disables the client. Code 40001 toggles the top, bottom and
 * root views together. Code 40002 applies the Float in message.obj as the alpha value. Any other
 * code is ignored.
 */
package app.pririra.support;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.service.visualars.textview.TVClient;
import com.pririra.service.visualars.textview.TVServiceData;
import com.pririra.util.PririRaLog;

/**
 * TextView 서비스의 제어 및 UI 업데이트를 담당하는 핸들러입니다.
 * <p>
 * 전달받은 데이터로 {@link TVClient}의 뷰를 표시하고,
 * 표시 전환과 투명도 조절 메시지에 따라 뷰의 상태를 관리합니다.
 * </p>
 */
public class TVMessageHandler extends Handler {

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates it.
     */
    private TVMessageHandler() {
    }

    /**
     * The PlaceholderClass argument is never read; the constructor only defers to the private one.
     */
    public TVMessageHandler(final PlaceholderClass tag) {
        this();
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1:
                try {
                    // A message.obj that is not a TVServiceData throws a ClassCastException, which
                    // is logged by the catch below.
                    TVClient.display((TVServiceData) message.obj);

                    if (TVClient.getVisible()) {
                        LauncherServiceListener listener = LauncherPririRa.getInstance().getServiceListener();
                        if (listener != null) {
                            listener.onTestFinished(StringDecoder.decode(""));
                            // The flag is cleared only when a listener exists, so without one the
                            // notification is attempted again on the next display.
                            TVClient.setVisible(Boolean.FALSE);
                        }
                    }
                } catch (Exception e) {
                    PririRaLog.logException(e);
                }
                break;

            case 2:
                TVClient.disable();
                break;

            case 40001: {
                // The new state is the inverse of the enabled flag. If the client is enabled, all
                // three views become hidden (the root view INVISIBLE) and the flag becomes false.
                final boolean visible = !TVClient.isEnabled();

                // If any view is null, the handler returns before touching the flag, so the flag
                // never disagrees with the views.
                if (TVClient.getTopLayout() == null || TVClient.getBottomLayout() == null || TVClient.getRootView() == null) {
                    return;
                }

                TVClient.getTopLayout().updateVisibility(visible);
                TVClient.getBottomLayout().updateVisibility(visible);
                TVClient.getRootView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                TVClient.setEnabled(visible);
                break;
            }

            case 40002:
                try {
                    // message.obj must be a Float, such as the 0.35f that TVSeekBarListener sends
                    // with this code for progress 35.
                    TVClient.setAlpha((Float) message.obj);
                } catch (Exception e) {
                    PririRaLog.logException(e);
                }
                break;

            default:
                break;
        }
    }
}
