/*
 * Runnable that requests one video ad. A response whose list has a vdo_url value becomes a
 * VideoAdItem, whose bytes and expiry are saved through AdHelper before the manager's cache is
 * completed and the listener's onLoad runs. Otherwise it records a failure code and either
 * requeues with a delayed retry or reports onFailure.
 */
package unnamed;

import android.content.Context;

import com.tnkfactory.ad.VideoAdItem;
import com.tnkfactory.ad.iu;

public class VideoAdLoadTask implements Runnable
{
  public final VideoAdManager manager;
  public AdRequester requester;
  public iu adRequest;
  public Context context;

  public VideoAdLoadTask(VideoAdManager manager, Context context, iu adRequest) {
    this.manager = manager;
    requester = null;
    this.adRequest = null;
    this.context = context;
    requester = AdConfigProvider.getInstance(context).getRequester();
    this.adRequest = adRequest;
  }

  public void run() {
    if (manager.adCache.isShutdown())
    {
      Logger2.log("VideoAd : request manager has shutdown.. cancel request task.");
      return;
    }

    int loadErrorCode;
    try {
      AdList adList = requester.requestVideoAd(context, adRequest.b(), VideoAdManager.getThreadCount(manager));
      // -1 marks a response without a usable ad and stays unless every step below succeeds; any
      // Exception in the try, including one from onLoad, sets -9.
      loadErrorCode = -1;

      if ((adList != null) && adList.size() != 0 && adList.getValue("vdo_url") != null) {
        VideoAdItem videoAdItem = new VideoAdItem(adList);
        byte[] imageBytes = ViewUtils.toBytes(videoAdItem);
        AdHelper.saveAdData(context, adRequest.b(), imageBytes);
        adRequest.f = videoAdItem;
        long expiresTime = videoAdItem.P;
        AdHelper.saveExpireTime(context, adRequest.b(), expiresTime);
        manager.adCache.complete(adRequest);
        AdListener listener = adRequest.c;
        if (listener != null)
          listener.onLoad();
        loadErrorCode = 0;
      }
    }
    catch (Exception e)
    {
      loadErrorCode = -9;
    }

    if (loadErrorCode < 0) {
      // Reset to 0 on every failure, whether or not a retry follows.
      manager.loadState.lastRequestTime = 0L;

      if (adRequest.d) {
        manager.adCache.requeue(adRequest);
        // The retry is posted 300000 ms, five minutes, later.
        VideoAdManager.getHandler(manager).postDelayed(new RetryLoadTask(manager, context, adRequest.b()), 300000L);
      }
      else {
        AdListener listener = adRequest.c;
        if (listener != null)
          listener.onFailure(loadErrorCode);
      }
    }
  }
}
