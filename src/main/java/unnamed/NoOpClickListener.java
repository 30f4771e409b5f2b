/*
 * Click listener whose onClick ignores every click and returns at once.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   @Override
   public void onClick(View v) {
   }
}
