/*
 * Calls AdListDetailView.triggerOpenInstall on its owner view for every message, whatever its
 * content. The view is held only through a weak reference, so a queued message does not keep it
 * alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public final WeakReference ownerRef;

    public WeakHandler(AdListDetailView ownerRef) {
        this.ownerRef = new WeakReference(ownerRef);
    }

    @Override
    public void handleMessage(Message msg) {
        AdListDetailView ownerView = (AdListDetailView) this.ownerRef.get();
        // Null once the view has been garbage-collected; the message is then ignored.
        if (ownerView != null) {
            AdListDetailView.triggerOpenInstall(ownerView);
        }

    }
}
