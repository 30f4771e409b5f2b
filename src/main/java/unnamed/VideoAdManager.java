/*
 * Manages video ads per placement name. requestVideoAd reads a fetch delay and calls fetchVideoAd.
 * That method reuses a ready task from the TaskQueue, rebuilds one from an ad saved in AdStorage,
 * or queues a pending task and posts a FetchVideoAdTask after the delay. showVideoAd later takes
 * the ready task and starts AdMediaActivity with the ad item, repeat flag and placement name as
 * extras. A placement must therefore be requested before it can be shown. clearAds closes the
 * queue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdMediaActivity;
import com.tnkfactory.ad.VideoAdItem;
import com.tnkfactory.ad.iu;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video 광고 관리자 class
 */
public class VideoAdManager extends AdManagerBase {

	public TaskQueue adCache;
	public Handler handler = null;
	public ExecutorService executor = null;
	/**
	 * pool_size replaces this value in the constructor, but the executor created there is
	 * single-threaded; the value is only read back through getThreadCount.
	 */
	public int threadCount = 2;

	public VideoAdManager(Context context, AdRequester requester, AdRequestParams params, int pool_size) {
		super(context, requester, params);
		adCache = new TaskQueue();
		threadCount = pool_size;
		// new Handler() binds to the constructing thread's Looper, so the manager must be built on
		// a thread that has one; delayed fetches then run on that thread.
		handler = new Handler();
		executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * 광고 데이터 삭제
	 */
	public void clearAds() {
		adCache.close();
	}

	/**
	 * VideoAd 의 비동기식 요청 및 Showing 처리를 지원합니다.
	 * 먼저 requestVideoAd 메서드를 이용해 광고
	 * 데이터를 얻으세요. 그리고 나서 광고 데이터를 이용해 다른 visual 한 작업을 한 후,
	 * showVideoAd(Activity activity, String placement_name) 메서드를 이용해 광고를 보여주세요.
	 */
	public void requestVideoAd(Context context, String placementName, VideoAdListener listener, boolean repeat)
	{
		long delayMillis = AdStorage.getFetchDelay(context, placementName);
		this.fetchVideoAd(context, placementName, listener, repeat, delayMillis);
	}

	public final void fetchVideoAd(final Context context, final String placement_name, final VideoAdListener listener, final boolean repeat, final long delayMillis)
	{
		// check ad exists in adCache
		AdTask adTask = null;
		// A ready task in memory wins over storage and the server. It is taken out here and added
		// back below after its listener and repeat flag are updated.
		if (adCache.findReadyId(placement_name) != null) {
			Logger2.debug("VideoAd : already has a video ad.");
			adTask = (iu) adCache.takeReady(placement_name);

		} else {
			// check ad exists in local storage
			try {
				// Any exception while loading or unmarshalling the saved ad is swallowed, which
				// leaves adTask null and sends the request on to the server.
				byte[] bytes = AdStorage.loadSavedAd(context, placement_name);
				if (bytes != null) {
					VideoAdItem adItem = new VideoAdItem(AdParser.unmarshal(bytes));
					
					// A saved ad is reused only if its a value exceeds the current time minus
					// 3600000 ms (one hour) and AssetCache finds an entry for its A value.
					if (adItem.a > System.currentTimeMillis() - 3600000L
							&& AssetCache.find(context, adItem.A) != null) {
						// asset exist ? ==> ready
						Logger2.debug("VideoAd : got marshalled video ad. " + adItem);
						iu videoAdTask = new iu(this, placement_name);
						videoAdTask.f = adItem;
						videoAdTask.listener = listener;
						if (repeat) {
							videoAdTask.repeat = true;
						}
						adTask = videoAdTask;
					}

				}
			} catch (Exception e) {
			}
		}

		if (adTask != null) {
			if (listener != null) {
				adTask.listener = listener;
			}
			if (repeat) {
				adTask.repeat = true;
			}
			// When an ad is already available, onLoad fires right away on the calling thread.
			adCache.addReady(adTask);
			if (listener != null) {
				listener.onLoad();
			}

		} else {
			// request to server
			if (adCache.findPendingId(placement_name) != null) {
				// While a fetch for this placement is pending, a repeat request registers its
				// listener through acquire. A non-repeat request fails at once with code -4.
				Logger2.debug("VideoAd : previous ad-fetching not completed. " + repeat);
				if (repeat) {
					adCache.acquire(placement_name, listener);
				} else {
					// reject promise
					if (listener != null) {
						listener.onFailure(-4);
					}
				}
			} else {
				Logger2.debug("VideoAd : ad-fetching from server.");
				adTask = new iu(this, placement_name);
				adTask.listener = listener;
				if (repeat) {
					adTask.repeat = true;
				}
				// The pending task is queued before the delayed fetch is posted, so a second call
				// made within the delay sees it as pending.
				adCache.addPending(adTask);
				
				handler.postDelayed( new FetchVideoAdTask( this, context, placement_name ), delayMillis );
			}
		}
	}

	/**
	 * 요청된 광고를 노출합니다.
	 * 
	 * @param placement_name 광고 지면 ID
	 * @return 항상 false
	 */
	public boolean showVideoAd(Activity activity, String placement_name)
	{
		if (adCache.findPendingId(placement_name) != null || adCache.findReadyId(placement_name) != null) {

			// A pending fetch blocks showing, even if a ready task also exists for the placement.
			if (adCache.findPendingId(placement_name) != null) {
				return false;

			} else if (adCache.findReadyId(placement_name) != null) {
				iu videoAdTask = ((iu) adCache.takeReady(placement_name));
				AdItem adItem = videoAdTask.f;
				AdStorage.markShown(activity, placement_name);
				requester.n = adItem.y();
				
				// The listener and this manager are handed to AdMediaActivity through static calls
				// before the activity starts.
				AdMediaActivity.b((VideoAdListener) videoAdTask.listener);
				AdMediaActivity.g(this);
				Intent intent = new Intent(activity, AdMediaActivity.class);
				intent.putExtra("extra_aditem", adItem);
				intent.putExtra("extra_repeat", videoAdTask.repeat ? "Y" : "N");
				intent.putExtra("extra_name", placement_name);
				activity.startActivity(intent);

			}

		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * 광고가 준비되었는지 확인
	 * 
	 * @param placement_name 광고 지면 ID
	 * @return 광고가 준비된 경우 true, 아닌경우 false
	 */
	public boolean hasVideoAd(String placement_name) {

		if (adCache.findReadyId(placement_name) != null) {
			return true;
		} 

		return false;
	}
	
	/**
	 * Static accessors through which other classes read the executor, thread count and handler.
	 */
	public static ExecutorService getExecutor(VideoAdManager manager) { return manager.executor; }
	public static int getThreadCount(VideoAdManager manager) { return manager.threadCount; }
	public static Handler getHandler(VideoAdManager manager) { return manager.handler; }
}
