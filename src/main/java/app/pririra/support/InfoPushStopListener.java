/*
 * Service listener that, when told to stop, logs the event, dismisses the IPPService's empty view
 * and then stops that same service.
 */
package app.pririra.support;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.callquest.infopush.IPPServiceListener;
import com.pririra.util.PririRaLog;

public class InfoPushStopListener implements IPPServiceListener {

	public final IPPService s;

	public InfoPushStopListener(IPPService ippService) {
		this.s = ippService;
	}

	@RequiresApi(api=Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onStopService() {
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
		// The view is dismissed before stopSelf, while the service is still running.
		IPPService.dismissEmptyView(s);
		s.stopSelf();
	}

}
