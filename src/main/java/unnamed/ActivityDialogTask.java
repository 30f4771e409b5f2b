/*
 * When run, passes the activity's screen size and the button mode to ga.y, then applies the stored
 * listener, title and button texts to the result and hands the activity to v. All inputs are
 * captured in final fields at construction, so run() needs no arguments.
 */
package unnamed;

import android.app.Activity;

import com.tnkfactory.ad.ga;

public final class ActivityDialogTask implements Runnable {
    public final DialogListener listener;
    public final boolean twoButtons;
    public final Activity activity;
    public final String title;
    public final String leftButtonText;
    public final String rightButtonText;

    /**
     * The right button text comes before the left one in the parameter list.
     */
    public ActivityDialogTask(Activity activity, boolean twoButtons, DialogListener listener, String title, String rightButtonText, String leftButtonText) {
        this.activity = activity;
        this.twoButtons = twoButtons;
        this.listener = listener;
        this.title = title;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
    }

    @Override
    public void run() {
        final int[] sizes = ViewUtils.getScreenSize(activity);
        final int height = sizes[0];
        // Index 0 is read as height and index 1 as width, while ga.y takes width before height.
        final int width = sizes[1];

        ga dialog = ga.y(activity, width, height, twoButtons);
        dialog.setListener(listener);
        dialog.setTitle(title);

        if (twoButtons) {
            dialog.setRightButtonText(rightButtonText);
            dialog.setLeftButtonText(leftButtonText);
        } else {
            // With one button, only the right text is set, taken from LocalizedStrings rather than
            // from the stored fields.
            dialog.setRightButtonText(LocalizedStrings.getInstance().textLowerC);
        }

        dialog.setAnimationType(3, 3);
        dialog.v(activity);
    }
}
