/*
 * Intercepts the Back key before the soft keyboard sees it, so that a chat input row can hand the
 * key to the live-screen activity, which closes its keyboard. The activity is kept in a static
 * field shared by every instance and set through setActivity. Until it is set, Back keys take the
 * default path.
 */
package com.obnevan.main.mobilelive.ui.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;

public class MLChattingInputBoxView extends LinearLayout {

    private static Activity mMobileLiveActivity;

    public MLChattingInputBoxView(Context context) {
        super(context);
    }

    public MLChattingInputBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MLChattingInputBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MLChattingInputBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static void setActivity(Activity activity) {
        mMobileLiveActivity = activity;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The activity stored through setActivity must be an MLViewPagerActivity, or the cast
        // below throws.
        if (mMobileLiveActivity != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                getKeyDispatcherState() != null) {
            // Only the first down press acts. The matching up event and auto-repeats fall through
            // to the default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                ((MLViewPagerActivity) mMobileLiveActivity).closeKeyboardActivity();
                // Returning true consumes the key, so the input method never receives it.
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);

    }
}
