/*
 * Loads the item's image with a0 away from the UI thread, then posts an ImageSetRunnable carrying
 * that bitmap through the object AdMediaActivity.j returns.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdMediaActivity;

public class AdImageLoadThread extends Thread {

	public final AdMediaActivity activity;
	public AdItem item;

	public AdImageLoadThread(AdMediaActivity activity, AdItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void run() {
		Bitmap imgBmp = item.a0(this.activity);
		AdMediaActivity.j(this.activity).post(new ImageSetRunnable(this, imgBmp));
	}
	
}
