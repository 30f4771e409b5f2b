/*
 * Handles launcher registration messages on the given looper. Each message first needs the
 * preparation's context and then loads local data. Codes 3000 and 4000 start a
 * LauncherPririRaCore, 1000 passes a new token to updatePushToken with the stored launcher ID, and
 * 2000 runs the registration flow for a received push token. In that flow the registration flag is
 * cleared first and set back to true only at the end of the acknowledgement path. It therefore
 * stays false while a full registration request is sent, or when no client ID can be found.
 */
package app.pririra.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherPririRaCore;
import com.pririra.launcher.LauncherPririRaPreparation;
import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

public class LauncherRegistrationHandler extends Handler
{
    public final LauncherPririRaPreparation preparation;

    public LauncherRegistrationHandler(LauncherPririRaPreparation preparation, Looper looper) {
        super(looper);
        this.preparation = preparation;
    }

    @Override
    public void handleMessage(@NonNull Message msg)
    {
        // Without a context, neither local data nor the network interface can be initialised, so
        // the message is dropped.
        if(LauncherPririRaPreparation.getContext(preparation) == null)
            return;

        LauncherLocalData localData = LauncherLocalData.getInstance();
        // init runs on every message before the switch, so each branch reads the currently stored
        // values.
        localData.init(LauncherPririRaPreparation.getContext(preparation));

        switch(msg.what)
        {
            case 3000:
            case 4000:
            {
                new LauncherPririRaCore(LauncherPririRaPreparation.getContext(preparation)).start();
                break;
            }

            case 1000:
            {
                String newToken = (String) msg.obj;
                // A null or empty token is ignored and no update request is made.
                if(StringUtil.isEmpty(newToken))
                    return;

                String updateSuccess = StringDecoder.decode("");
                PririRaLog.debug(updateSuccess, StringDecoder.decode(""));

                LauncherPririRaPreparation.updatePushToken(preparation, localData.getLauncherID(), newToken);
                break;
            }

            case 2000:
            {
                String receivedToken = (String) msg.obj;

                LauncherPririRa.getInstance().setLauncherRegistration(false);
                PririRaLog.clearLog();

                LauncherServiceType regType = LauncherServiceType.REGISTRATION;

                PririRaLog.appendLog(StringDecoder.decode("") + regType + StringDecoder.decode(""));

                String existingToken = localData.getPNSToken();
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + existingToken + StringDecoder.decode("") + receivedToken);

                LauncherTemporaryData tempData = LauncherTemporaryData.getInstance();
                tempData.init(LauncherPririRaPreparation.getContext(preparation));

                // The client ID comes from temporary data first, with the preparation's launcher
                // ID as a fallback. If both are empty the handler returns, saves nothing and
                // leaves the registration flag false.
                String clientId = tempData.getTempLauncherID();
                if(StringUtil.isEmpty(clientId))
                {
                    clientId = LauncherPririRaPreparation.getLauncherId(preparation);
                    if(StringUtil.isEmpty(clientId))
                        return;
                }

                // Saving the ID back makes a fallback launcher ID persist in temporary data for
                // later messages.
                tempData.setTempLauncherID(clientId);
                tempData.saveData();

                LauncherNetworkInterface networkIF = LauncherNetworkInterface.getInstance();

                // True only when a stored token exists and differs from the received one ignoring
                // case; for example, a stored "AB" and a received "ab" count as unchanged.
                boolean tokenChanged = (!StringUtil.isEmpty(existingToken)) &&
                                       (!StringUtil.isEmpty(existingToken)) &&
                                       (existingToken.equalsIgnoreCase(receivedToken) == false);

                // A missing or changed stored token sends a REGISTRATION request and returns,
                // without saving the received token here or setting the registration flag.
                if(StringUtil.isEmpty(existingToken) || tokenChanged)
                {
                    networkIF.initialize(LauncherPririRaPreparation.getContext(preparation), regType);
                    networkIF.execute();
                    return;
                }

                // Reached only when the stored token equals the received one ignoring case: the
                // token is saved, an ACK is sent and the flag is set to true.
                localData.setPNSToken(receivedToken);
                localData.saveData();

                networkIF.initialize(LauncherPririRaPreparation.getContext(preparation), LauncherServiceType.ACK);
                networkIF.execute();

                LauncherPririRa.getInstance().setLauncherRegistration(true);
                break;
            }
        }
    }
}
