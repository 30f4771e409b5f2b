package app.pririra.support;

import com.pririra.network.LauncherNetworkInterface;
import com.pririra.network.MultiUrlConnection;
import com.pririra.network.dto.ResponseModelData;

/** Hands the server's answer to LauncherNetworkInterface.onClientUpdateResult and reports the outcome. */
public class AckResponseListener implements MultiUrlConnection.OnHttpConnectionListener {
    public final LauncherNetworkInterface networkInterface;

    public AckResponseListener(LauncherNetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    @Override
    public void onConnectionResult(ResponseModelData responseData, String host, Object lock) {
        LauncherNetworkInterface.postResult(networkInterface, LauncherNetworkInterface.onClientUpdateResult(networkInterface, responseData, responseData.getResultCode()));
    }

    @Override
    public void onConnectionFail() {
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
    }

    @Override
    public void onCanceled() {
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
    }
}
