package com.pririra.service.callquest.infopush;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.service.callquest.emptyview.CallQuestEmptyView;
import com.pririra.service.callquest.emptyview.CallQuestEmptyViewData;
import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import app.pririra.support.IPPForegroundListener;
import app.pririra.support.InfoPushStopListener;
import app.pririra.support.StringDecoder;

import unnamed.ForegroundChannelHelper;
import unnamed.NotificationBuilderFactory;

public class IPPService extends Service {
    public static final String CHANNEL_ID = StringDecoder.decode("");

    public CallQuestEmptyView emptyView = null;

    public final IPPServiceListener serviceListener = new InfoPushStopListener(this);
    public final com.pririra.service.visualars.emptyview.VisibilityChangedListener visibilityListener
            = new IPPForegroundListener(this);

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onDestroy() {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        removeEmptyView();
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        super.onRebind(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int onStartCommand(Intent intent, int flags, int startId) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Notification.Builder builder;
            final Notification notification;

            ForegroundChannelHelper.ensureChannel(this, CHANNEL_ID);

            builder = NotificationBuilderFactory.createBuilder(this, StringDecoder.decode(""));

            builder.setVisibility(Notification.VISIBILITY_SECRET);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
            }

            builder.setSubText("");
            builder.setContentText("");
            builder.setStyle(new Notification.BigTextStyle().bigText(""));
            builder.setSmallIcon(ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode("")));

            builder.setAutoCancel(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                addEmptyViewWithNotification(this, builder);
            } else {
                addEmptyView(this);

                notification = builder.build();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(5000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(5000, notification);
                }
            }

            final LauncherNetworkInterface networkInterface = LauncherNetworkInterface.getInstance();
            networkInterface.initialize(getApplicationContext(), LauncherServiceType.SERVICE);
            networkInterface.setInfoPushListener(serviceListener);
            networkInterface.execute();
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        super.onTaskRemoved(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        return super.onUnbind(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void addEmptyView(final Context context) {
        if (com.pririra.service.callquest.emptyview.CallQuestEmptyViewData.getInstance() == null) {
            emptyView = new CallQuestEmptyView(context);
            com.pririra.service.callquest.emptyview.CallQuestEmptyViewData.setInstance(emptyView);

            emptyView.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void addEmptyViewWithNotification(final Context context, final Notification.Builder builder) {
        if (com.pririra.service.callquest.emptyview.CallQuestEmptyViewData.getInstance() == null) {
            emptyView = new CallQuestEmptyView(context);

            emptyView.setCallbacks(visibilityListener, builder);
            com.pririra.service.callquest.emptyview.CallQuestEmptyViewData.setInstance(emptyView);

            emptyView.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void removeEmptyView() {
        final CallQuestEmptyView localView = com.pririra.service.callquest.emptyview.CallQuestEmptyViewData.getInstance();

        if (localView != null) {
            localView.dismiss();

            com.pririra.service.callquest.emptyview.CallQuestEmptyViewData.setInstance(null);
            emptyView = null;
        }
    }

    public static void dismissEmptyView(IPPService service) {
        service.removeEmptyView();
    }
}
