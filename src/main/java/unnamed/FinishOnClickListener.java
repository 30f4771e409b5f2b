/*
 * Dialog button listener that finishes the given media activity whichever button was pressed,
 * since the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tnkfactory.ad.AdMediaActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final AdMediaActivity activity;

    public FinishOnClickListener(AdMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        activity.finish();
    }
}
