package app.pririra.support;

import com.pririra.network.LauncherNetworkInterface;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelData;

/** Hands the server's answer to LauncherNetworkInterface.onServiceResult and reports the outcome. */
public class ValidDataResponseListener implements SingleUrlConnection.OnHttpConnectionListener {
    public final LauncherNetworkInterface networkInterface;

    public ValidDataResponseListener(LauncherNetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    @Override
    public void onConnectionResult(ResponseModelData responseData, String url) {
        LauncherNetworkInterface.postResult(networkInterface, LauncherNetworkInterface.onServiceResult(networkInterface, responseData, responseData.getResultCode()));
    }

    @Override
    public void onConnectionFail(String url, int httpStatus, String errorMessage) {
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
    }

    @Override
    public void onCanceled() {
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
    }
}
