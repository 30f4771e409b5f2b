/*
 * Writes the given mode straight into params.layoutInDisplayCutoutMode without checking its value.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper
{
  public static void setCutoutMode(WindowManager.LayoutParams params, int mode)
  {
    params.layoutInDisplayCutoutMode = mode;
  }
}
