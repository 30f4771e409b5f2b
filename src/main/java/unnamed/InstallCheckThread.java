/*
 * Background check that waits ten seconds, then confirms the package is installed, that
 * AdHelper.findCampaign knows the campaign and that the package has an installer. It then calls
 * config.invoke with the ad id and campaign id, and saves the install state when the reply allows
 * it. Each failed step ends the run without retry, and exceptions are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tnkfactory.ad.TnkReceiver;

public class InstallCheckThread extends Thread {

    public final TnkReceiver receiver;
    public Context	context;
    public AdRequester config		= null;
    public long campaignId			= 0;
    public String packageName		= null;

    public InstallCheckThread(TnkReceiver _receiver, Context _ctx, String pkgName, long campaignId) {
        super();

        this.receiver = _receiver;
        this.context = _ctx;
        // The requester is taken at construction, so run uses the one that was current when the
        // thread was created.
        this.config = AdConfigProvider.getInstance(_ctx).getRequester();

        this.campaignId = campaignId;
        this.packageName = pkgName;
    }

    @Override
    public void run() {
        // An interrupt only cuts the wait short; the check still runs.
        try { Thread.sleep(10000); }
        catch (InterruptedException ignored) {}

        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch(PackageManager.NameNotFoundException e) {
            Logger2.log(packageName + " APIS " + e.toString());
            return;
        }

        try {
            if (AdHelper.findCampaign(context, campaignId) == null) return;

            String installer = context.getPackageManager().getInstallerPackageName(packageName);
            // With no recorded installer, an error toast is shown on the main thread and the report is skipped.
            if (ViewUtils.isEmpty(installer)) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, LocalizedStrings.getInstance().installErrorMessage, Toast.LENGTH_LONG).show());
                return;
            }

            // Runs before the call, whose first argument is read from the same requestInfo.
            config.resolveAdId(context, config.requestInfo);
            AdList adList = (AdList) config.invoke(ApiNames.resolve(ApiNames.serviceName), ApiNames.resolve(ApiNames.methodName),
                    new Object[]{config.requestInfo.getId(context), campaignId});
            if (adList != null && adList.size() > 0) {
                int retCd = adList.getInt("ret_cd");
                // Only ret_cd 0 or 4 saves the state; any other code, or a null or empty list,
                // saves nothing.
                if (retCd == 0 || retCd == 4) {
                    AdHelper.saveInstallState(context, String.valueOf(campaignId), 0, "__tnk_install_", packageName);
                }
            }
        }
        catch (Exception e) {
            Logger2.log("APIS " + e.toString());
        }
    }
}
