package com.obnevan.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevan.common.lib.Log;

/**
 * 특정 application 의 foreground / background 변화를 감지한다.
 * (Started 되어있는 activity 수 변화를 관찰)
 *
 */
public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the constructor. getInstance returns null until one is built, and the last one built
     * wins.
     */
    public static ForegroundDetector instance;
    public Application application;
    public State state;
    public Listener listener = null;

    public boolean wasChangingConfigurations = false;   // change configuration -> Activity Recreate -> 2dep 방지
    /**
     * Count of started activities. 0→1 means foreground and 1→0 means background.
     */
    public int startedActivityCount = 0;

    public enum State {
        None,
        Foreground,
        Background;

        public static State[] allStates() {
            return new State[]{None, Foreground, Background};
        }
    }

    public static ForegroundDetector getInstance() {
        return instance;
    }

    public ForegroundDetector(Application application) {
        instance = this;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

    public void setListener(Listener listener) {
        // Setting a listener resets state to None, so isInForeground and isInBackground both
        // return false until the next transition.
        this.state = State.None;
        this.listener = listener;
    }

    public boolean isInBackground() {
        return state == State.Background;
    }

    public boolean isInForeground(){
        return state == State.Foreground;
    }

    /**
     * ForegroundDetector를 통해 판단된 상태를 초기화
     */
    public void resetState(){
        this.state = State.None;
    }

    /**
     * activity onCreate 콜백 발생
     * @param activity
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d("[LifeCycle] on activity created : " + activity.getClass().getSimpleName());
    }

    /**
     * activity onStart 콜백 발생 - started activity 수가 1이 되면 foreground 상태로 전환
     * @param activity
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // During a configuration change the old activity stops with the flag set, so 1→0 sends no
        // background event. The new activity then starts while the flag is still set, so 0→1 sends
        // no foreground event. The flag is refreshed at the next stop.
        if (++startedActivityCount == 1 && !wasChangingConfigurations) {
            state = State.Foreground;
            Listener listener = this.listener;
            if (listener != null) {
                listener.onBecameForeground();
            }
        }
    }

    /**
     * activity onResume 콜백 발생
     * @param activity
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    /**
     * activity onPaused 콜백 발생
     * @param activity
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    /**
     * activity onStop 콜백 발생 - started activity 수가 0이 되면 background 상태로 전환
     * @param activity
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Recorded before the decrement so the check below uses the stopping activity's state.
        wasChangingConfigurations = activity.isChangingConfigurations();
        if (--startedActivityCount == 0 && !wasChangingConfigurations) {
            state = State.Background;
            Listener listener = this.listener;
            if (listener != null) {
                listener.onBecameBackground();
            }
        }
    }

    /**
     * activity onSavedInstanceState 콜백 발생
     * @param activity
     * @param outState
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * activity onDestroy 콜백 발생
     * @param activity
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d("[LifeCycle] on activity destroyed  : " + activity.getClass().getSimpleName());
    }

    /**
     * After this call the count and state stop updating.
     */
    public void unregisterCallbacks() {
        this.application.unregisterActivityLifecycleCallbacks(this);
    }
}
