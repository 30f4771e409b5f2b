/*
 * A Flow subscriber that lets the stand-alone tap-pay activity receive SendEvent items one at a
 * time. When an item's type matches one fixed string, the subscription is cancelled and the
 * activity is finished; any other item leads to a request for one more. An error cancels the
 * subscription.
 */
package app.pririra.support;

import com.pririra.service.tappay.data.SendEvent;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

import java.util.concurrent.Flow;

public class TapPayEventSubscriber implements Flow.Subscriber {
    public final TapPayStandAloneActivity activity;
    private Flow.Subscription subscription;

    public TapPayEventSubscriber(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Flow.Subscription subscription) {
        this.subscription = subscription;
        // Because items are requested one at a time, the publisher delivers nothing more until
        // onNext asks again.
        subscription.request(1);
    }

    @Override
    public void onNext(Object item) {
        String eventType = ((SendEvent) item).type;
        if (eventType.equals(StringDecoder.decode(""))) {
            subscription.cancel();
            activity.finish();
        } else {
            subscription.request(1);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        subscription.cancel();
    }

    @Override
    public void onComplete() {}
}
