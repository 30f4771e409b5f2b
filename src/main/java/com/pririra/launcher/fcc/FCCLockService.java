package com.pririra.launcher.fcc;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import com.pririra.util.PririRaLog;

import java.text.SimpleDateFormat;

import ocs.CommandReceiver;
import ocs.KeyguardReceiver;
import ocs.LockAction;
import ocs.LockActionRunner;
import ocs.LockFlag;
import ocs.LockInfo;
import ocs.LockScreen;
import ocs.ScreenReceiver;
import ocs.StringCipher;
import ocs.StringMask;
import ocs.StringUtil;

public class FCCLockService extends Service {


    private LockInfo lockInfo = null;
    private KeyguardReceiver keyguardReceiver = null;
    private ScreenReceiver screenReceiver = null;
    private CommandReceiver commandReceiver = null;
    private Intent targetIntent = null;
    private long startTime = 0;
    private boolean secureMode = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            Bundle extras = intent.getExtras();
            if(extras != null) {
                boolean command = extras.getBoolean(StringCipher.decode(""),false);
                if(command) {
                    commandReceiver = new CommandReceiver(this, null);
                    IntentFilter ifa = new IntentFilter(StringMask.decode(""));
                    registerReceiver(this.commandReceiver, ifa);
                } else {
                    targetIntent = (Intent)intent.getParcelableExtra(StringCipher.decode(""));
                    startTime = intent.getLongExtra(StringMask.decode(""),0);
                    lockInfo = (LockInfo)intent.getSerializableExtra(StringCipher.decode(""));
                    if(lockInfo != null) {
                        try {
                            Context context = this.getApplicationContext();
                            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(StringMask.decode(""));
                            Boolean isLock = mKeyguardManager.inKeyguardRestrictedInputMode();
                            PowerManager pmanager = (PowerManager) context.getSystemService(StringCipher.decode(""));
                            boolean bDisplayOn;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { //noinspection deprecation
                                bDisplayOn = pmanager.isScreenOn();
                            } else {
                                bDisplayOn = pmanager.isInteractive();
                            }

                            unregisterReceivers();
                            byte lockScreen = lockInfo.getLockFlags();
                            byte lockReboot = LockFlag.REBOOT.byteValue();
                            byte lockRecent = LockFlag.RECENT.byteValue();
                            byte lockBackHome = LockFlag.BACK_HOME.byteValue();
                            if ((lockScreen & lockReboot) != 0 || (lockScreen & lockRecent) != 0 || (lockScreen & lockBackHome) != 0) {
                                secureMode = true;
                            } else {
                                secureMode = false;
                            }

                            if (isLock) {

                                keyguardReceiver = new KeyguardReceiver(this, null);
                                IntentFilter ifa = new IntentFilter(StringMask.decode(""));
                                registerReceiver(this.keyguardReceiver, ifa);

                            } else if (!bDisplayOn) {

                                screenReceiver = new ScreenReceiver(this, null);
                                IntentFilter ifa = new IntentFilter(StringCipher.decode(""));
                                registerReceiver(this.screenReceiver, ifa);

                            } else {
                                startLockUi();
                                this.stopSelf();
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }

        return START_STICKY;
    }

    private boolean checkTimeout() {
        PririRaLog.debug(StringCipher.decode(""),StringMask.decode(""));
        if(targetIntent != null && startTime > 0) {
            String cpn = targetIntent.getStringExtra(StringCipher.decode(""));
            String etime = lockInfo.getEndTime();
            String ucnt = lockInfo.getTimeoutSeconds();

            PririRaLog.debug(StringMask.decode(""), StringCipher.decode("") + cpn);
            PririRaLog.debug(StringMask.decode(""), StringCipher.decode("") + etime);
            PririRaLog.debug(StringMask.decode(""), StringCipher.decode("") + ucnt);

            if(!StringUtil.isEmpty(cpn) && !StringUtil.isEmpty(etime) && !StringUtil.isEmpty(ucnt)) {

                SimpleDateFormat iso8601FormatCpn = new SimpleDateFormat(StringMask.decode(""));
                SimpleDateFormat iso8601FormatEtime = new SimpleDateFormat(StringMask.decode(""));
                try{
                    long cpnDate = iso8601FormatCpn.parse(cpn).getTime();
                    long etimeDate = iso8601FormatEtime.parse(etime).getTime();
                    long ucntInt = Long.parseLong(ucnt) * 1000; //second to millisecond

                    if(ucntInt <= 0) return false;

                    PririRaLog.debug(StringCipher.decode(""), StringMask.decode("") + cpnDate);
                    PririRaLog.debug(StringCipher.decode(""), StringMask.decode("") + etimeDate);
                    PririRaLog.debug(StringCipher.decode(""), StringMask.decode("") + ucntInt);

                    long remainMillis = ucntInt - (etimeDate - cpnDate);

                    PririRaLog.debug(StringCipher.decode(""), StringMask.decode("") + remainMillis);
                    PririRaLog.debug(StringCipher.decode(""), StringMask.decode("") + (System.currentTimeMillis() - startTime));

                    if ((System.currentTimeMillis() - startTime) >= remainMillis) {
                        LockAction act = new LockAction(this);
                        if(StringUtil.isEmpty(lockInfo.getId())) {
                            act.setId(StringCipher.decode(""));
                        } else {
                            act.setId(lockInfo.getId());
                        }
                        act.setAction(StringMask.decode(""));
                        this.runLockAction(act);
                        return true;
                    }
                } catch(Exception e) {
                    PririRaLog.logException(e);
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    private void startLockUi() {
        PririRaLog.debug(StringMask.decode(""),StringCipher.decode(""));
        try {
            LockScreen lockUi = new LockScreen(this, targetIntent, lockInfo.getId());
            if (lockInfo != null) {
                if (checkTimeout()) return;

                if (lockInfo.getLockType().equalsIgnoreCase(StringMask.decode(""))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        lockUi.show(lockInfo.getTitle(),lockInfo.getSubtitle(), lockInfo.getMessage(), lockInfo.getButtonLabel(), secureMode, lockInfo.getExtras());
                    } else {
                        lockUi.show(lockInfo.getTitle(), lockInfo.getMessage(), lockInfo.getButtonLabel(), secureMode, lockInfo.getExtras());
                    }
                } else if (lockInfo.getLockType().equalsIgnoreCase(StringCipher.decode(""))) {
                    if (lockInfo.getSubType().equalsIgnoreCase(StringMask.decode(""))) {
                        lockUi.show(lockInfo.getContent(), lockInfo.getContentOption(), secureMode, lockInfo.getExtras());
                    } else {
                        lockUi.show(lockInfo.getContent(), secureMode, lockInfo.getExtras());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void runLockAction(LockAction info) {
        new LockActionRunner(this, info, targetIntent).run();
    }

    private void unregisterReceivers() {
        try {
            if (this.keyguardReceiver != null) {
                unregisterReceiver(this.keyguardReceiver);
                this.keyguardReceiver = null;
            }

            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
                this.screenReceiver = null;
            }

            if (this.commandReceiver != null) {
                unregisterReceiver(this.commandReceiver);
                this.commandReceiver = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        unregisterReceivers();
    }

    // Entry points used by the receivers
    public static void releaseReceivers(FCCLockService service) {
        service.unregisterReceivers();
    }

    public static void launchLockUi(FCCLockService service) {
        service.startLockUi();
    }
}
