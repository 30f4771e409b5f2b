/*
 * Handles the reply to a launcher feedback request. The network interface turns the response into
 * a result string. When that string equals a decoded value, local launcher data is either reset,
 * or the launcher ID is saved into LauncherTemporaryData and the local record is deleted. The
 * result is posted back through the interface on every path. Failures and cancellations post a
 * decoded result instead.
 */
package app.pririra.support;

import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

public class LauncherSyncListener implements SingleUrlConnection.OnHttpConnectionListener {

    public final LauncherNetworkInterface networkInterface;
    /**
     * Chooses between a full reset and keeping the launcher ID in temporary data when the result
     * matches.
     */
    public final boolean clearTempData;

    public LauncherSyncListener(LauncherNetworkInterface network, boolean clearTempData) {
        this.networkInterface = network;
        this.clearTempData = clearTempData;
    }

    @Override
    public void onConnectionResult(ResponseModelData responseData, String aUrl) {
        String retProcess;
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        retProcess = LauncherNetworkInterface.onFeedbackResult(networkInterface, responseData, aUrl);
        // An empty result skips all local data handling but is still posted below.
        if (!StringUtil.isEmpty(retProcess)) {
            if (StringDecoder.decode("").equals(retProcess)) {
                if (clearTempData) {
                    LauncherNetworkInterface.resetLocalData(networkInterface);
                } else {
                    // The launcher ID has to be read here, before deleteData below removes the
                    // local record.
                    String launcherID = LauncherNetworkInterface.getLocalData(networkInterface).getLauncherID();
                    LauncherTemporaryData tempData = LauncherTemporaryData.getInstance();
                    // The shared instance is initialised with the interface's context before the
                    // setters and saveData run.
                    tempData.init(LauncherNetworkInterface.getContext(networkInterface));
                    tempData.setTempDeleteMdn("");
                    tempData.setTempLauncherID(launcherID);
                    tempData.saveData();
                    LauncherNetworkInterface.getLocalData(networkInterface).deleteData();
                }
            }
        }
        // Reached on every path, so the caller always receives retProcess, even when it is empty.
        LauncherNetworkInterface.postResult(networkInterface, retProcess);
    }

    @Override
    public void onConnectionFail(String result, int status, String errorPostfix) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
    }

    @Override
    public void onCanceled() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
    }

}
