package app.pririra.support;

import com.pririra.service.tappay.data.SendEvent;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

import java.util.concurrent.Flow;

/** While the TapPay screen is in front (API 33+), hands each LocalSend command event to it. */
public class ResumeStateSubscriber implements Flow.Subscriber {
    public final TapPayStandAloneActivity activity;
    private Flow.Subscription subscription;

    public ResumeStateSubscriber(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Flow.Subscription subscription) {
        this.subscription = subscription;
        subscription.request(1);
    }

    @Override
    public void onNext(Object item) {
        TapPayStandAloneActivity.dispatchCommand(activity, ((SendEvent) item).extras);
        subscription.request(1);
    }

    @Override
    public void onError(Throwable throwable) {
        subscription.cancel();
    }

    @Override
    public void onComplete() {
        if (subscription != null) subscription.cancel();
    }
}
