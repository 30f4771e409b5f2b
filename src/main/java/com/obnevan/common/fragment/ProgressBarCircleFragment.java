/*
 * Shows and hides a progress overlay that holds a circular and a linear ProgressView, and routes
 * every start or stop through a Handler owned by this fragment. onCreateView inflates the layout,
 * initialises the material ThemeManager, and then initProgress looks up the views and creates the
 * Handler. setProgressCircle and setProgressLiner therefore work only once the view has been
 * created. Each request becomes a message, and handleMessage starts or stops the matching
 * ProgressView. The circle's container also fades over 100 ms, with its start sent as the fade-in
 * begins and its stop sent after the fade-out ends.
 */
package com.obnevan.common.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.rey.material.app.ThemeManager;
import com.rey.material.widget.ProgressView;

public class ProgressBarCircleFragment extends Fragment implements Handler.Callback {
    View view;
    Context mContext;
    RelativeLayout progressContainer;

    /**
     * Message codes read by handleMessage, which ignores any other value.
     */
    private final static int MSG_START_CIRCLE_PROGRESS = 1000;
    private final static int MSG_STOP_CIRCLE_PROGRESS  = 1001;
    private final static int MSG_START_LINER_PROGRESS = 1002;
    private final static int MSG_STOP_LINER_PROGRESS  = 1003;

    /**
     * Both delays are zero, so each message still waits in the Handler's queue and runs on a later
     * loop pass, never inside the calling method.
     */
    private final static long START_DELAY = 0;
    private final static long PROGRESS_INTERVAL = 0;

    private ProgressView pv_circular_inout, pv_linear;

    private Handler mHandlerProgress;

    public static ProgressBarCircleFragment newInstance() {
        ProgressBarCircleFragment fragment = new ProgressBarCircleFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_progress_circle, container, false);

        // Takes the context from the parent container that was passed in, not from the fragment
        // itself.
        mContext = container.getContext();

        //매터리얼 라이브러리 확인
        assert view != null;
        ThemeManager.init(mContext, 1, 0, null);

        initProgress();
        return view;
    }

    /** 진행바 화면 셋팅(프로그래스, 리니어)*/
    private void initProgress() {
        progressContainer = (RelativeLayout) view.findViewById(R.id.progress_circle_container);
        pv_circular_inout = (ProgressView) view.findViewById(R.id.progress_pv_circular_inout);
        pv_linear         = (ProgressView) view.findViewById(R.id.progress_pv_linear);

        // The Handler binds to the looper of the thread running onCreateView, and with this
        // fragment as callback every message lands in handleMessage.
        mHandlerProgress = new Handler(this);
    }

    /**
     * Showing makes the container visible when the fade to alpha 1 starts, so the fade can be
     * seen. Hiding sets GONE only when the fade to 0 has ended, so the overlay does not vanish
     * mid-fade.
     */
    public void setProgressCircle(boolean active) {
        if(active) {
            progressContainer.animate().alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    progressContainer.setVisibility(View.VISIBLE);
                    mHandlerProgress.sendEmptyMessageDelayed(MSG_START_CIRCLE_PROGRESS,START_DELAY);
                }
            });
        } else {
            progressContainer.animate().alpha(0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    progressContainer.setVisibility(View.GONE);
                    mHandlerProgress.sendEmptyMessageDelayed(MSG_STOP_CIRCLE_PROGRESS, PROGRESS_INTERVAL);
                }
            });
        }
    }

    /**
     * Unlike the circle, the linear bar gets no fade or visibility change here; only its animation
     * is started or stopped.
     */
    public void setProgressLiner(boolean active) {
        if(active) {
            mHandlerProgress.sendEmptyMessageDelayed(MSG_START_LINER_PROGRESS, START_DELAY);
        } else {
            mHandlerProgress.sendEmptyMessageDelayed(MSG_STOP_LINER_PROGRESS, PROGRESS_INTERVAL);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START_CIRCLE_PROGRESS:
                pv_circular_inout.start();
                break;
            case MSG_STOP_CIRCLE_PROGRESS:
                pv_circular_inout.stop();
                break;
            case MSG_START_LINER_PROGRESS:
                pv_linear.start();
                break;
            case MSG_STOP_LINER_PROGRESS:
                pv_linear.stop();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also see the message after this
        // callback.
        return false;
    }
}
