package com.pririra.service.callquest.infopush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;

import app.pririra.support.PrologueCountdown;
import app.pririra.support.StringDecoder;

@SuppressLint({"NewApi"})
public class IPPrologueView {
    public static final int TIMEOUT_AUTO = -1;

    public final Context context;

    public CountDownTimer countDownTimer;

    public View view;
    public WindowManager windowManager;
    public android.view.WindowManager.LayoutParams layoutParams;

    public int timeoutSeconds;

    public boolean shown = false;
    public CallQuestPayloadData payloadData = null;
    public boolean centered = false;

    public boolean feedbackSent = false;
    public boolean timerStarted = false;

    public final int getStatusBarHeight() {
        int height = 0;

        if (this.context == null) {
            return 0;
        }

        // No offset on xlarge screens
        if ((this.context.getResources().getConfiguration().screenLayout & 0xf) != 0x4) {
            final int resourceId = this.context.getResources()
                    .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

            if (resourceId > 0) {
                height = this.context.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return height;
    }

    public View getView() {
        return (this.view == null) ? null : this.view;
    }

    public boolean isShown() {
        return this.shown;
    }

    @SuppressLint({"RtlHardcoded"})
    public void show() {
        if (!this.centered) {
            return;
        }

        if (this.view == null) {
            return;
        }

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        this.layoutParams = new WindowManager.LayoutParams(
                1, 1,

                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        this.layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this.context)) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        this.windowManager = (WindowManager) this.context.getSystemService(StringDecoder.decode(""));

        try {
            this.windowManager.addView(this.view, this.layoutParams);
        } catch (WindowManager.BadTokenException error) {
            PririRaLog.logException(error);

            FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);

            return;
        } catch (WindowManager.InvalidDisplayException error) {
            PririRaLog.logException(error);

            FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);

            return;
        } catch (Exception error) {
            PririRaLog.logException(error);

            return;
        }

        this.shown = true;

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                "", StringDecoder.decode(""), this.payloadData);
    }

    public void hide() {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if ((this.windowManager == null) && (this.view == null)) {
            return;
        }

        try {
            if (this.shown && (this.windowManager != null)) {
                this.windowManager.removeView(this.view);
            }

            this.shown = false;
        } catch (IllegalArgumentException error) {
            PririRaLog.logException(error);
        }

        this.view = null;

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        timerStarted = false;
    }

    public void setTimeoutSeconds(int seconds) {
        if (seconds == TIMEOUT_AUTO) {
            this.timeoutSeconds = 600;
        } else {
            this.timeoutSeconds = Math.max(seconds, 2);
        }
    }

    public void setCentered(final boolean centered) {
        this.centered = centered;
    }

    public void attachView(final View view) {
        if (view == null) {
            return;
        } else {
            this.view = view;

            int interval = 1000;
            this.countDownTimer = new PrologueCountdown(this, (this.timeoutSeconds + 1) * (long)(interval), interval);
        }
    }

    @SuppressLint({"NewApi", "RtlHardcoded"})
    public void showOrUpdate() {
        if (this.view == null || this.context == null || this.payloadData == null) {
            return;
        }

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        this.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,

                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        final TelephonyManager numberManager = DeviceUtil.getTelephonyManagerForNumber(this.context, this.payloadData.getPhoneNumber());
        final TelephonyManager telephonyManager = (numberManager != null) ?
                numberManager : (TelephonyManager)this.context.getSystemService(StringDecoder.decode("")) ;

        if (this.centered && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
            this.layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else {
            this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            this.layoutParams.x = 0;
            this.layoutParams.y = this.getStatusBarHeight();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this.context)) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        this.windowManager = (WindowManager) this.context.getSystemService(StringDecoder.decode(""));

        try {
            if (this.centered) {
                this.windowManager.updateViewLayout(this.view, this.layoutParams);
            } else {
                this.windowManager.addView(this.view, this.layoutParams);
            }
        } catch (WindowManager.BadTokenException error) {
            PririRaLog.logException(error);

            FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""),
                    this.payloadData);

            return;
        } catch (WindowManager.InvalidDisplayException error) {
            PririRaLog.logException(error);

            FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""),
                    this.payloadData);

            return;
        } catch (Exception error) {
            PririRaLog.logException(error);

            return;
        }

        if (this.countDownTimer != null && !this.timerStarted) {
            this.countDownTimer.start();
            this.timerStarted = true;
        }

        this.shown = true;

        final LauncherServiceListener serviceListener = LauncherPririRa.getInstance().getServiceListener();

        if (serviceListener != null) {
            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            serviceListener.onService();
        }

        if (!this.feedbackSent) {
            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);

            this.feedbackSent = true;
        }
    }

    @SuppressLint({"RtlHardcoded"})
    public void repositionView() {
        if (!this.centered || this.context == null) {
            return;
        }

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if ((this.windowManager == null) || (this.view == null)) {
            return;
        }

        this.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,

                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD ,
                PixelFormat.TRANSLUCENT);

        this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.layoutParams.x = 0;
        this.layoutParams.y = this.getStatusBarHeight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this.context)) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        try {
            this.windowManager.updateViewLayout(this.view, this.layoutParams);
        } catch (Exception error) {
            PririRaLog.logException(error);
        }

        if (this.countDownTimer != null && !this.timerStarted) {
            this.countDownTimer.start();
            this.timerStarted = true;
        }

        if (!this.feedbackSent) {
            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            FeedbackUtil.sendCallQuestReportWithReason(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);

            this.feedbackSent = true;
        }
    }

    public IPPrologueView(final Context context, final CallQuestPayloadData payloadData) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        this.context = context;

        this.timeoutSeconds = 2;

        this.payloadData = payloadData;
    }
}
