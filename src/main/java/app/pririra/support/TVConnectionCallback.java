package app.pririra.support;

import com.pririra.service.visualars.socket.MultiSocketConnection;
import com.pririra.service.visualars.textview.TVServiceData;
import com.pririra.service.visualars.textview.TVSocketInterface;

/** Passes the ARS socket's texts to the text view session, and ends the session when the socket closes. */
public class TVConnectionCallback implements MultiSocketConnection.OnSocketMultiListener {
    public final TVSocketInterface socketInterface;

    public TVConnectionCallback(TVSocketInterface socketInterface) {
        this.socketInterface = socketInterface;
    }

    @Override
    public void socketDisconnect() {
        socketInterface.endSession();
        if (socketInterface.listener != null) {
            socketInterface.listener.onFinishService();
        }
    }

    @Override
    public void socketDisconnectTelephony() {
        socketInterface.releaseConnections();
    }

    @Override
    public void socketSendMsg(int type, String message, Object payload) {
        socketInterface.handleResult(type, message, (TVServiceData) payload);
    }
}
