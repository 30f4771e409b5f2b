/*
 * Loads icon bitmaps on a background looper thread named TnkAdIconLoader. requestLoad posts a
 * message, and handleMessage then takes the owner's pending keys, turns each key into a bitmap and
 * hands it to the owner. When that is done it sends message 2 on the owner's handler. Keys
 * starting with "http" are looked up by file name and are downloaded if not found. Any other key
 * is read as a numeric ad id and looked up by file with the owner's stored time, then in the
 * database.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

public class AdIconLoaderThread extends HandlerThread implements Handler.Callback {

	public final ImageLoader owner;

	public AdIconLoaderThread(ImageLoader owner) {
		super("TnkAdIconLoader");
		this.owner = owner;
	}

	public Handler handler;
	public void requestLoad() {
		// The handler is built on the first call because it needs this thread's looper, so the
		// thread must already be started.
		if(this.handler == null) {
			this.handler = new Handler(this.getLooper(), this);
		}
		this.handler.sendEmptyMessage(0);
	}

	/**
	 * Shared with the owner, which fills it through collectPending.
	 */
	public final ArrayList pendingUrls = new ArrayList();

	
	public final void loadPendingIcons() {
		this.owner.collectPending(this.pendingUrls);
		int pendingCount = this.pendingUrls.size();
		if(pendingCount==0)
			return;
		
		// Copied to an array so that removing keys from the list inside the loop does not shift
		// the indexes being walked.
		String[] pendingUrls = (String[])this.pendingUrls.toArray(new String[this.pendingUrls.size()]);

		for(int i=0; i<pendingCount; i++) {
			String url = pendingUrls[i];
			Bitmap bitmap;
			if (url.startsWith("http")) {
				bitmap = IconCache.getInstance().loadFromFileName(this.owner.context, url);
				if(bitmap == null) {
					bitmap = IconCache.getInstance().downloadBitmap(this.owner.context, 0L, url);
				}
			}
			else {
				// A key that Long.parseLong rejects throws NumberFormatException, which ends the
				// batch with that key still pending.
				long adId = Long.parseLong(url);
				Long updateTime = (Long)this.owner.times.get(url);
				bitmap = IconCache.getInstance().loadFromFile(this.owner.context, adId, updateTime);
				if(bitmap == null) {
					bitmap = IconCache.getInstance().loadFromDatabase(this.owner.context, adId);
				}
			}
			// A key whose lookups all fail is still handed over, with a null bitmap.
			this.owner.putBitmap(url, bitmap);
			this.pendingUrls.remove(url);
		}
		
		pendingCount = this.pendingUrls.size();
		// 처리할 수 없는 것이 있으면?
		// 만료한다.
		for(int i = 0; i < pendingCount; i++) {
			String adid = (String)this.pendingUrls.get(i);
			this.owner.putBitmap(adid, null);
		}		
	}

	@Override
	public boolean handleMessage(Message msg) {
		loadPendingIcons();
		Handler handler = this.owner.handler;
		// Sent after every batch, including one that found nothing pending.
		handler.sendEmptyMessage(2);
		return true;
	}

}
