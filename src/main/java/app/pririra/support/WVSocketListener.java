/*
 * Adapts socket events to a WVSocketInterface. A disconnect finishes the service through the
 * interface's listener, a telephony disconnect stops listening, and each message is passed on to
 * dispatchResult.
 */
package app.pririra.support;

import com.pririra.service.visualars.socket.MultiSocketConnection;
import com.pririra.service.visualars.webview.WVServiceData;
import com.pririra.service.visualars.webview.WVSocketInterface;

public class WVSocketListener implements MultiSocketConnection.OnSocketMultiListener {
    public final WVSocketInterface socketInterface;

    public WVSocketListener(WVSocketInterface svcInterface) {
        socketInterface = svcInterface;
    }


    @Override
    public void socketDisconnect() {
        WVSocketInterface.getListener(socketInterface).onFinishService();
    }

    @Override
    public void socketDisconnectTelephony() {
        WVSocketInterface.stopListening(socketInterface);
    }

    @Override
    public void socketSendMsg(int type, String message, Object payload) {
        // A non-null payload must be a WVServiceData or the cast throws. A null payload still
        // gives a one-element array that holds null.
        WVServiceData data = payload != null ? (WVServiceData) payload : null;
        WVSocketInterface.dispatchResult(socketInterface, type, message, new WVServiceData[]{data});
    }

}
