/*
 * Handles one broadcast for the owning IPEEmptyActivity. On the expected action it builds a
 * VDLService from the activity's payload and service data. It then checks whether the data's
 * active window has run out, and if not, shows one of three visual views chosen by the service key
 * and the API level. Both the expiry path and the normal path end by releasing the receiver
 * through the activity and finishing the activity. The context from onReceive is kept so
 * isTimeExpired can hand it to the feedback report.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pririra.service.callquest.infopush.IPEEmptyActivity;
import com.pririra.service.callquest.visualLink.VDLService;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * IPEEmptyActivity 에 등록되어, 브로드캐스트 수신 시 VDLService 를 실행하고
 * 액티비티를 종료하는 브로드캐스트 리시버 클래스입니다.
 */
public class IPEEmptyReceiver extends BroadcastReceiver {
    /**
     * The owning activity supplies the payload, service data, timestamp and call-ended flag, and
     * it is the activity that gets finished.
     */
    public final IPEEmptyActivity activity;
    /**
     * This stays null until onReceive stores its context, so isTimeExpired only has a usable
     * context when called from onReceive after that assignment.
     */
    private Context appContext = null;

    public IPEEmptyReceiver(final IPEEmptyActivity activity) {
        this.activity = activity;
    }

    /**
     * 데이터 만료 여부를 확인합니다.
     * (남은 활성 시간이 지났으면 피드백을 보내고 true 를 반환)
     */
    private boolean isTimeExpired() {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // Missing payload data or a timestamp of zero or less counts as not expired, so the view
        // is still shown.
        if (IPEEmptyActivity.getPayloadData(activity) == null || IPEEmptyActivity.getTimestamp(activity) <= 0) {
            return false;
        }

        // The timestamp is later subtracted from System.currentTimeMillis(), so it is treated as
        // an epoch-millisecond moment.
        final long timestamp = IPEEmptyActivity.getTimestamp(activity);

        final String send_time = IPEEmptyActivity.getPayloadData(activity).getStartTime();
        // getOwner and getOwnerName are used here as an end date string and as a count of seconds,
        // respectively.
        final String end_time = IPEEmptyActivity.getServiceData(activity).getOwner();
        final String active_time = IPEEmptyActivity.getServiceData(activity).getOwnerName();

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + send_time);
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + end_time);
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + active_time);

        // If any of the three strings is empty, the data counts as not expired.
        if (StringUtil.isEmpty(send_time) || StringUtil.isEmpty(end_time) || StringUtil.isEmpty(active_time)) {
            return false;
        }

        // Both date strings are parsed with this one pattern under the Korean locale; a
        // ParseException is caught below and yields false.
        final SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
        Date send_date;
        Date end_date;
        long send_time_millis;
        long end_time_millis;
        long active_time_millis;

        try {
            send_date = formatter.parse(send_time);
            // requireNonNull turns a null parse result into an exception that the catch below
            // turns into false.
            Objects.requireNonNull(send_date);
            send_time_millis = send_date.getTime();

            end_date = formatter.parse(end_time);
            Objects.requireNonNull(end_date);
            end_time_millis = end_date.getTime();

            // 초 -> 밀리초 변환
            active_time_millis = Long.parseLong(active_time) * 1000L;

            // Zero or negative active seconds mean the data never expires here; a non-numeric
            // value has already thrown from parseLong and is caught below.
            if (active_time_millis <= 0) {
                return false;
            } else {
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + send_time_millis);
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + end_time_millis);
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + active_time_millis);

                // 남은 활성 시간 계산
                final long diff = active_time_millis - (end_time_millis - send_time_millis);
                // diff is the active window minus the time already spent between send and end. For
                // example, 600 s gives 600000 ms; with end 120000 ms after send, diff is 480000
                // ms, so expiry comes 480000 ms after the timestamp. A negative diff expires at
                // once.
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + diff);
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - timestamp));

                // 현재 시간과의 차이가 남은 활성 시간 이상인 경우 만료
                if (System.currentTimeMillis() - timestamp >= diff) {
                    // On expiry a call-quest report carrying the payload is sent through
                    // appContext before true is returned.
                    FeedbackUtil.sendCallQuestReport(appContext, StringDecoder.decode(""), "", IPEEmptyActivity.getPayloadData(activity));
                    return true;
                }
                return false;
            }
        } catch (final Exception e) {
            PririRaLog.logException(e);
            return false;
        }
    }

    /**
     * 인텐트 액션이 일치하면 VDLService를 트리거합니다.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The context is stored first so isTimeExpired, called further down, can use it.
        appContext = context;

        final String action = intent.getAction();
        // Only this one action leads to the service; any other action goes straight to releasing
        // the receiver and finishing.
        if (action.equals(StringDecoder.decode(""))) {
            try {
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // The service is built before the checks below and is used only if one of the show
                // calls is reached.
                final VDLService service = new VDLService(this.activity, IPEEmptyActivity.getPayloadData(this.activity), IPEEmptyActivity.getServiceData(this.activity).getMessage());

                if (IPEEmptyActivity.getServiceData(this.activity) != null) {

                    // The expiry path releases and finishes itself and returns, so the release and
                    // finish at the end do not run a second time.
                    if (isTimeExpired()) {
                        IPEEmptyActivity.releaseReceiver(this.activity);
                        this.activity.finish();
                        return;
                    }

                    // For the first key, API 30 and up gets the full view with a thumbnail, and
                    // API 26 to 29 gets the simple view without one. Below 26 nothing is shown.
                    if (IPEEmptyActivity.getServiceData(this.activity).getKey().equalsIgnoreCase(StringDecoder.decode(""))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            service.showVisualView(
                                    IPEEmptyActivity.getServiceData(this.activity).getImagePath(),
                                    IPEEmptyActivity.getServiceData(this.activity).getThumbnail(),
                                    IPEEmptyActivity.getServiceData(this.activity).getAvatar(),
                                    IPEEmptyActivity.getServiceData(this.activity).getContact(),
                                    IPEEmptyActivity.isCallEnded(this.activity),
                                    IPEEmptyActivity.getServiceData(this.activity).getCallType()
                            );
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            service.showVisualViewSimple(
                                    IPEEmptyActivity.getServiceData(this.activity).getImagePath(),
                                    IPEEmptyActivity.getServiceData(this.activity).getAvatar(),
                                    IPEEmptyActivity.getServiceData(this.activity).getContact(),
                                    IPEEmptyActivity.isCallEnded(this.activity),
                                    IPEEmptyActivity.getServiceData(this.activity).getCallType()
                            );
                        }
                    } else if (IPEEmptyActivity.getServiceData(this.activity).getKey().equalsIgnoreCase(StringDecoder.decode("")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The second key shows the compact view from the resolved URI, and only on
                        // API 26 and up. Any other key shows nothing.
                        service.showVisualViewCompact(
                                IPEEmptyActivity.getServiceData(this.activity).getResolvedUri(),
                                IPEEmptyActivity.isCallEnded(this.activity),
                                IPEEmptyActivity.getServiceData(this.activity).getCallType()
                        );
                    }
                }
            } catch (final Exception e) {
                // Failures are logged and fall through, so the activity is still released and
                // finished.
                PririRaLog.logException(e);
            }
        }

        // The receiver is released through the activity before the activity is finished, so the
        // broadcast is handled once per instance.
        IPEEmptyActivity.releaseReceiver(this.activity);
        this.activity.finish();
    }
}
