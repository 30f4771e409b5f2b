/*
 * Decides, from lock and screen state, when to show the call visual through VDLService. onCreate
 * restores or reads the Intent. A boolean extra makes it only register a LockScreenReceiver2 and
 * stop. Otherwise it unpacks the payload and service parcels, computes callEnded, and then either
 * registers a LockScreenReceiver when the keyguard is locked, shows the visual at once and
 * finishes when the screen is interactive, or registers an IPELockReceiver. launchVisualLink()
 * first checks isTimedOut(), which compares the time elapsed since startTime with an expiry taken
 * from the service data. Static wrappers expose launchVisualLink() and unregisterReceivers() to
 * other classes.
 */
package com.pririra.service.callquest.infopush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.pririra.launcher.LauncherConstants;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.service.callquest.visualLink.VDLService;
import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.pririra.support.IPELockReceiver;
import app.pririra.support.LockScreenReceiver;
import app.pririra.support.LockScreenReceiver2;
import app.pririra.support.StringDecoder;

public class IPELockServiceActivity extends Activity {

    public Intent intent = null;
    public CallQuestPayloadData payloadData = null;
    public CallQuestServiceData serviceData = null;
    /**
     * Registered when the keyguard is locked at creation.
     */
    public LockScreenReceiver lockReceiver = null;
    /**
     * Registered when the keyguard is not locked and the screen is not interactive.
     */
    public IPELockReceiver wakeReceiver = null;
    /**
     * Registered only in the flag path of onCreate, which reads no call data.
     */
    public LockScreenReceiver2 promptReceiver = null;
    /**
     * Long extra from the Intent; when it is 0 or absent, isTimedOut() skips its check and returns
     * false.
     */
    public long startTime;
    public boolean callEnded;

    // 수신기에서 사용하는 접근자
    public static void startVisualLink(IPELockServiceActivity activity) {
        activity.launchVisualLink();
    }

    public static void releaseReceivers(IPELockServiceActivity activity) {
        activity.unregisterReceivers();
    }

    /**
     * Picks a display method by the service key and API level. For the first key, Android 11+ gets
     * the view with a thumbnail, 8.0 to 10 the simple view without one, and below 8.0 nothing is
     * shown. For the second key, only 8.0+ shows the compact view from the resolved URI. Any other
     * key shows nothing, and every exception is logged and swallowed.
     */
    public final void launchVisualLink() {

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            VDLService window = new VDLService(this, payloadData, serviceData.getMessage());
            if (serviceData != null) {
                // When the window has expired nothing is shown; isTimedOut() has already sent the
                // report.
                if (isTimedOut()) return;
                if (serviceData.getKey().equalsIgnoreCase(StringDecoder.decode(""))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        window.showVisualView(serviceData.getImagePath(), serviceData.getThumbnail(), serviceData.getAvatar(), serviceData.getContact(), callEnded, serviceData.getCallType());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        window.showVisualViewSimple(serviceData.getImagePath(), serviceData.getAvatar(), serviceData.getContact(), callEnded, serviceData.getCallType());
                    }
                } else if (serviceData.getKey().equalsIgnoreCase(StringDecoder.decode(""))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        window.showVisualViewCompact(serviceData.getResolvedUri(), callEnded, serviceData.getCallType());
                    }
                }
            }
        } catch(Exception e) {
            PririRaLog.logException(e);
        }
    }

    /**
     * Returns true only when all three strings are present and parse, the expiry is positive, and
     * the time since startTime has reached the remaining window. Parse and number errors are
     * logged and give false.
     */
    public final boolean isTimedOut() {

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (payloadData != null && startTime > 0) {
            String strStart = payloadData.getStartTime();
            // The owner value is parsed as the end time and the owner name as the expiry in
            // seconds.
            String strEnd = serviceData.getOwner();
            String strExpiry = serviceData.getOwnerName();

            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  strStart);
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  strEnd);
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  strExpiry);
            
            if (!StringUtil.isEmpty(strStart) && !StringUtil.isEmpty(strEnd) && !StringUtil.isEmpty(strExpiry)) {
                try {
                    DateFormat form = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
                    long start = Objects.requireNonNull(form.parse(strStart)).getTime();
                    long end = Objects.requireNonNull(form.parse(strEnd)).getTime();
                    // The expiry string counts seconds; multiplying by 1000 puts it in
                    // milliseconds, like getTime().
                    long expiry = Long.parseLong(strExpiry) * 1000;
                    if (expiry <= 0) return false;

                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  start);
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  end);
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  expiry);

                    // Example: an expiry of 60 gives 60000 ms; with end 15000 ms after start,
                    // 45000 ms remain; if startTime was 50000 ms ago, 50000 >= 45000 and it times
                    // out. A gap longer than the expiry leaves a negative value, which any elapsed
                    // time meets.
                    expiry -= (end - start);

                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  expiry);
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  (System.currentTimeMillis() - startTime));
                    // Elapsed time comes from System.currentTimeMillis(), so startTime has to be
                    // epoch milliseconds for the comparison to hold.
                    if ((System.currentTimeMillis() - startTime) >= expiry) {
                        // The report is sent before true is returned, so each caller that sees the
                        // timeout has already reported it.
                        FeedbackUtil.sendCallQuestReport(this, StringDecoder.decode(""), "", payloadData);
                        return true;
                    }
                } catch(Exception e) {
                    PririRaLog.logException(e);
                }
            }
        }
        return false;
    }

    /**
     * Receivers are unregistered and nulled one by one. An exception is only logged and skips the
     * receivers after it in this call.
     */
    public final void unregisterReceivers() {

        try {
            if(lockReceiver != null) {
                unregisterReceiver(lockReceiver);
                lockReceiver = null;
            }
            if(wakeReceiver != null) {
                unregisterReceiver(wakeReceiver);
                wakeReceiver = null;
            }
            if(promptReceiver != null) {
                unregisterReceiver(promptReceiver);
                promptReceiver = null;
            }
        } catch (Exception e) {
          PririRaLog.logException(e);
        }
    }
    
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears receivers still held by this instance before onCreate registers new ones.
        unregisterReceivers();

        if (savedInstanceState == null) {
            intent = getIntent();
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    intent = savedInstanceState.getParcelable(StringDecoder.decode(""), Intent.class);
                } catch (Exception e) {
                    FeedbackUtil.sendErrorFeedback(this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    finish();
                    return;
                }
            } else {
                intent = savedInstanceState.getParcelable(StringDecoder.decode(""));
            }
        }

        if (intent != null) {

            Bundle extras = intent.getExtras();
            // Without extras, onCreate returns without registering a receiver or finishing.
            if(extras == null)
                return;

            // 플래그가 설정된 경우 수신기만 등록하고 종료한다.
            if(extras.getBoolean(StringDecoder.decode(""), false)) {
                // In this path payloadData, serviceData and startTime are never read and stay at
                // their defaults.
                promptReceiver = new LockScreenReceiver2(this, null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(promptReceiver, new IntentFilter(StringDecoder.decode("")), RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(promptReceiver, new IntentFilter(StringDecoder.decode("")));
                }
                return;
            }

            startTime = intent.getLongExtra(StringDecoder.decode(""), 0);
            try {
                // Same version split as reading the Intent elsewhere: typed extras on 14+, untyped
                // on 13, and a nested Bundle below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    payloadData = intent.getParcelableExtra(StringDecoder.decode(""), CallQuestPayloadData.class);
                    serviceData = intent.getParcelableExtra(StringDecoder.decode(""), CallQuestServiceData.class);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    payloadData = intent.getParcelableExtra(StringDecoder.decode(""));
                    serviceData = intent.getParcelableExtra(StringDecoder.decode(""));
                } else {
                    Bundle datas = intent.getBundleExtra(StringDecoder.decode(""));
                    payloadData = datas.getParcelable(StringDecoder.decode(""));
                    serviceData = datas.getParcelable(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                PririRaLog.logException(e);
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +  e.getMessage());
                FeedbackUtil.sendErrorFeedback(this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                // finish() does not leave onCreate; with serviceData still null the block below is
                // skipped.
                finish();
            }
            if (serviceData != null) {
                try {
                    Context context = getApplicationContext();
                    // Both states are read before the branch so the path chosen reflects the
                    // device right now.
                    boolean keyguardLocked = DeviceUtil.isKeyguardLocked(context);
                    boolean screenInteractive = DeviceUtil.isScreenInteractive(context);
                    // No receiver from an earlier pass remains before at most one new receiver is
                    // registered below.
                    unregisterReceivers();

                    byte callState = serviceData.getCallState();
                    // Same bit test as in IPEEmptyActivity: any of the three end-of-call bits
                    // makes callEnded true.
                    callEnded = (LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING & callState) != 0 || (LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING & callState) != 0 || (LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGINGCALL & callState) != 0;

                    // A locked keyguard wins even if the screen is on; the visual is shown at once
                    // only when the keyguard is unlocked and the screen is interactive.
                    if (keyguardLocked) {
                        lockReceiver = new LockScreenReceiver(this, null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            registerReceiver(lockReceiver, new IntentFilter(StringDecoder.decode("")), RECEIVER_NOT_EXPORTED);
                        } else {
                            registerReceiver(lockReceiver, new IntentFilter(StringDecoder.decode("")));
                        }
                    } else if (screenInteractive) {
                        launchVisualLink();
                        // No receiver is needed on this path, so the activity closes right after
                        // asking VDLService to show the view.
                        finish();
                    } else {
                        // Screen off and keyguard not locked: the display waits for a broadcast to
                        // IPELockReceiver.
                        wakeReceiver = new IPELockReceiver(this);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            registerReceiver(wakeReceiver, new IntentFilter(StringDecoder.decode("")), RECEIVER_NOT_EXPORTED);
                        } else {
                            registerReceiver(wakeReceiver, new IntentFilter(StringDecoder.decode("")));
                        }
                    }
                } catch (Exception e) {
                    PririRaLog.logException(e);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // All three receivers are released before super.onDestroy() so none outlives the activity.
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when an Intent was obtained, so a recreated activity can read the same
        // extras.
        if (intent != null) {
            outState.putParcelable(StringDecoder.decode(""), intent);
        }
    }
}
