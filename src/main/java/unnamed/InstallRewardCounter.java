/*
 * Counts install rewards from an ad list result. For each row whose ad is found locally, whose
 * actn_id is 0 and whose package is installed, it calls the reward check service with the client
 * id and app id. A reply with ret_cd 0 saves a history entry and adds pay_pnt to the total. It
 * returns {completed, totalReward}, which is {0, 0} for a null or Throwable result.
 */
package unnamed;

import android.content.Context;

public class InstallRewardCounter implements ContextHandler {
	public final AdRequester apiClient;
	
	public InstallRewardCounter(AdRequester apiClient) {
		this.apiClient = apiClient;
	}
	
	@Override
	public Object handle(Context context, Object result) {
		
		int completed = 0;
		int totalReward = 0;
		
		if (result != null && !(result instanceof Throwable)) {
			
			AdList list = (AdList) result;
			
			for (int i = 0; i < list.size(); i++) {
				long app_id = list.getLong(i, "app_id");
				list.getString(i, "app_nm");
				String app_pkg = list.getString(i, "app_pkg");
				int actn_id = list.getInt(i, "actn_id");
				
				if (AdHelper.findAd(context, app_id) != null && actn_id == 0 && ViewUtils.isPackageInstalled(context, app_pkg)) {
					
					try {
						Object[] params = new Object[] {
								apiClient.settings.getClientId(context), app_id
						};
						AdList reward = (AdList) apiClient.call(ApiNames.lookup(ApiNames.rewardService), ApiNames.lookup(ApiNames.rewardCheck), params);
						
						if (reward != null && reward.size() > 0 && reward.requireInt("ret_cd") == 0) {
							AdHelper.saveHistory(context, String.valueOf(app_id), 0, "__tnk_install_", app_pkg);
							totalReward += reward.optInt("pay_pnt", 0);
							completed++;
						}
					} catch (Exception e) {
						Logger2.log(e.toString());
					}
				}
			}
		}
		
		return new int[] {completed, totalReward};
	}
}
