/*
 * Relays the outcome of a MultiUrlConnection request back to the launcher network interface. A
 * cancel and a connection failure each log and then post a fixed result string. A completed
 * response is first converted by onRegistrationResponse, using the request URL kept from
 * construction, and that return value is posted. Each callback ends in exactly one postResult
 * call.
 */
package app.pririra.support;

import com.pririra.network.LauncherNetworkInterface;
import com.pririra.network.MultiUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class NetworkResponseListener implements MultiUrlConnection.OnHttpConnectionListener {
    public final LauncherNetworkInterface networkInterface;
    public final String requestUrl;

    public NetworkResponseListener(LauncherNetworkInterface networkInterface, String requestUrl) {
        this.networkInterface = networkInterface;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onCanceled() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        String result = StringDecoder.decode("");
        LauncherNetworkInterface.postResult(networkInterface, result);
    }

    @Override
    public void onConnectionFail() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        String result = StringDecoder.decode("");
        LauncherNetworkInterface.postResult(networkInterface, result);
    }

    @Override
    public void onConnectionResult(ResponseModelData responseData, String jsonString, Object customData) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // The response data, the raw JSON and the stored URL go to onRegistrationResponse;
        // customData is not used.
        LauncherNetworkInterface.postResult(networkInterface, LauncherNetworkInterface.onRegistrationResponse(networkInterface, responseData, jsonString, requestUrl));
    }
}
