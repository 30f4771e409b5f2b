/*
 * Forwards every click to the static w method of the held target, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

public class ClickHandler2 implements View.OnClickListener {
   public final com.tnkfactory.ad.jf target;

   public ClickHandler2(com.tnkfactory.ad.jf target) {
      this.target = target;
   }

   @Override
   public void onClick(View view) {
      com.tnkfactory.ad.jf.w(this.target);
   }
}
