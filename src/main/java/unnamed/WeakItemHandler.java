/*
 * Handler that holds its NativeAdItem only through a weak reference, so queued messages do not
 * keep the item reachable. On any message it passes the item to NativeAdItem.B0 if the item still
 * exists; otherwise the message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tnkfactory.ad.NativeAdItem;

import java.lang.ref.WeakReference;

public class WeakItemHandler extends Handler {
    public final WeakReference itemRef;

    public WeakItemHandler(NativeAdItem item) {
        this.itemRef = new WeakReference(item);
    }

    @Override
    public void handleMessage(Message msg) {
        NativeAdItem item = (NativeAdItem) this.itemRef.get();
        if (item != null) {
            NativeAdItem.B0(item);
        }
    }
}
