package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

/**
 * HandlerThread that resolves the owner's pending icon keys off the main thread. After each pass
 * it always sends message 2 to the owner's handler.
 */
public class AdIconLoaderThread extends HandlerThread implements Handler.Callback {

	public final ImageLoader owner;

	public AdIconLoaderThread(ImageLoader owner) {
		super("TnkAdIconLoader");
		this.owner = owner;
	}

	public Handler handler;
	/**
	 * The handler is created lazily because getLooper() only returns a looper once this thread has
	 * been started, so call start() before the first request.
	 */
	public void requestLoad() {
		if(this.handler == null) {
			this.handler = new Handler(this.getLooper(), this);
		}
		this.handler.sendEmptyMessage(0);
	}

	public final ArrayList pendingUrls = new ArrayList();

	
	public final void loadPendingIcons() {
		ImageLoader.collectPending(this.owner, this.pendingUrls);
		int pendingCount = this.pendingUrls.size();
		if(pendingCount==0)
			return;
		
		// Work from a snapshot array because entries are removed from pendingUrls inside the loop.
		String[] pendingUrls = (String[])this.pendingUrls.toArray(new String[this.pendingUrls.size()]);

		for(int i=0; i<pendingCount; i++) {
			String url = pendingUrls[i];
			Bitmap bitmap;
			// Keys starting with "http" are URLs: file cache first, then download. Any other key
			// must parse as a long ad id, or parseLong throws.
			if (url.startsWith("http")) {
				bitmap = IconCache.getInstance().loadFromFileName(ImageLoader.getContext(this.owner), url);
				if(bitmap == null) {
					bitmap = IconCache.getInstance().downloadBitmap(ImageLoader.getContext(this.owner), 0L, url);
				}
			}
			else {
				long adId = Long.parseLong(url);
				Long updateTime = (Long)ImageLoader.getTimes(this.owner).get(url);
				bitmap = IconCache.getInstance().loadFromFile(ImageLoader.getContext(this.owner), adId, updateTime);
				if(bitmap == null) {
					bitmap = IconCache.getInstance().loadFromDatabase(ImageLoader.getContext(this.owner), adId);
				}
			}
			ImageLoader.putBitmap(this.owner, url, bitmap);
			this.pendingUrls.remove(url);
		}
		
		// Entries still listed here are published with a null bitmap.
		pendingCount = this.pendingUrls.size();
		// 처리할 수 없는 것이 있으면?
		// 만료한다.
		for(int i = 0; i < pendingCount; i++) {
			String adid = (String)this.pendingUrls.get(i);
			ImageLoader.putBitmap(this.owner, adid, null);
		}		
	}

	@Override
	public boolean handleMessage(Message msg) {
		loadPendingIcons();
		Handler handler = ImageLoader.getHandler(this.owner);
		handler.sendEmptyMessage(2);
		return true;
	}

}
