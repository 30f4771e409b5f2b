/*
 * Reports one ad event for an item on a background thread, passing the handler's activity and
 * several item fields to AdMediaActivity.n. Any Exception is logged under "tnkad" and ends the
 * thread instead of propagating; Errors are not caught.
 */
package unnamed;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;
import com.tnkfactory.ad.ImageAdItem;

public class MediaAdThread extends Thread {
   public final ImageAdItem item;
   public final AdMediaHandler handler;

   public MediaAdThread(AdMediaHandler handler, ImageAdItem aItem) {
      this.handler = handler;
      this.item = aItem;
   }

   @Override
   public void run() {
      try {
         AdMediaActivity.n(this.handler.activity)
            .reportAdEvent(
               this.handler.activity, this.item.b, this.item.u(), this.item.L, this.item.M, this.item.N
            );
      } catch (Exception e) {
         Log.e("tnkad", "MAVC", e);
      }
   }
}
