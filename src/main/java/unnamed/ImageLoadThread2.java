/*
 * Background thread that gets an AdRequester from AdMediaActivity.n for the owner's activity and
 * passes the item's values to reportAdEvent.
 */
package unnamed;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;
import com.tnkfactory.ad.ImageAdItem;

/**
 * <p>이미지 광고 아이템 정보를 백그라운드에서 전달하는 스레드.</p>
 */
public class ImageLoadThread2
	extends	Thread
{
	public final AdMediaActivityCallback owner;
	
	public final ImageAdItem item;
		
	public ImageLoadThread2(AdMediaActivityCallback owner, ImageAdItem item) {		
		super();
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void run() {
		// Any Exception is logged under tag tnkad and swallowed, so a failed report neither
		// reaches the caller nor propagates out of run.
		try {
			AdRequester req = AdMediaActivity.n(owner.activity);
			req.reportAdEvent(owner.activity, item.b, item.u(), item.L, item.M, item.N);
		} catch (Exception e) {
			Log.e("tnkad", "MAVC", e);
		}
	}
}
