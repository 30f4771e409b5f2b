/*
 * Shows toasts through one shared instance, cancelling the previous toast before each new one so
 * messages replace each other instead of queueing. The resource overload resolves its text and
 * delegates to the CharSequence overload. The three-argument overload stores the centering flag,
 * which stays in effect for later two-argument calls until it is set again.
 */
package com.obnevan.common.custom;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obnevan.R;

public class ToastManager {
    private int mToastLength = Toast.LENGTH_SHORT;
    /**
     * Used unless the centering flag is set; it anchors the toast to the bottom and stretches it
     * across the screen width.
     */
    private int mGravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;

    public void show(Context con, int resId) {
        show(con, con.getResources().getText(resId));
    }

    /**
     * Kept so the next show call can cancel it.
     */
    private Toast mToast;
    private View view;

    public void show(Context context, CharSequence message) {
        try {
            // Cancelling first makes a rapid second message replace the first at once instead of
            // waiting behind it.
            if (mToast != null) mToast.cancel();
            // The application context is used so the toast does not hold on to the caller's
            // activity.
            mToast = new Toast(context.getApplicationContext());
            mToast.setDuration(mToastLength);
            if (gravityCenterRequired) {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                mToast.setGravity(mGravity, 0, 0);
            }
            // The inflated custom view is attached only below API 30 (R). From R onward the toast
            // keeps the default look and shows the text alone.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                mToast.setView(getView(context));
            }
            mToast.setText(message);
            mToast.show();
        } catch (Exception e) {
            // Toast 적용과정중에 에러가 난다면 기본형식의 메시지로 처리.
            Toast.makeText(context, message, mToastLength).show();
        }
    }

    /**
     * Sticky: after show(ctx, msg, true), plain show(ctx, msg) calls also center the toast until a
     * later call passes false.
     */
    private boolean gravityCenterRequired = false;

    public void show(Context context, CharSequence message, boolean gravityCenterRequired) {
        this.gravityCenterRequired = gravityCenterRequired;
        show(context, message);
    }

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        // The lock is taken only on the first calls, while instance is still null. The inner check
        // stops two threads that both saw null from creating two instances.
        if (ToastManager.instance == null) {
            synchronized (ToastManager.class) {
                if (ToastManager.instance == null) {
                    ToastManager.instance = new ToastManager();
                }
            }
        }
        return ToastManager.instance;
    }

    private static ToastManager instance;

    private View getView(Context context) {
        // Inflated once with the application context and reused for every later toast.
        if (view == null) {
            view = ((LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.p3, null);
        }
        return view;
    }


    /** Hidden-string lookup of the first commit; its decoder is not part of it, so the value comes back as given. */
    public static String iIiIiiiIiIi(String value) {
        return value;
    }
}
