/*
 * Flow subscriber that feeds SendEvent items to a TapPayActivity one at a time. It requests one
 * item when subscribed and one more after each onNext. Only events whose type matches a decoded
 * string are logged and handed, with their Bundle extras, to dispatchBundleStatic. Other events
 * are skipped but still trigger the next request.
 */
package app.pririra.support;

import com.pririra.service.tappay.data.SendEvent;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

import java.util.concurrent.Flow;

public class TapPaySendEventSubscriber implements Flow.Subscriber {
    public final TapPayActivity activity;
    private Flow.Subscription subscription;

    public TapPaySendEventSubscriber(TapPayActivity paymentActivity) {
        activity = paymentActivity;
    }

    @Override
    public void onComplete() {
        // Both end signals cancel the stored subscription, which relies on onSubscribe having
        // already run.
        subscription.cancel();
    }

    @Override
    public void onError(Throwable e) {
        subscription.cancel();
    }

    @Override
    public void onNext(Object item) {
        // Items are cast to SendEvent, so any other item type throws ClassCastException.
        SendEvent event = (SendEvent) item;
        if (event.type.equals(StringDecoder.decode(""))) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + event.type + StringDecoder.decode("") + event.extras.toString());
            TapPayActivity.dispatchBundleStatic(activity, event.extras);
        }

        // pull the next event
        subscription.request(1L);
    }

    @Override
    public void onSubscribe(Flow.Subscription paramSubscription) {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        subscription = paramSubscription;
        subscription.request(1L);
    }
}
