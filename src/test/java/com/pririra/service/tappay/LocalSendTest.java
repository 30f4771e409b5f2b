package com.pririra.service.tappay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pririra.service.tappay.data.SendEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Flow;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LocalSendTest {

    /** Takes events one at a time, as the TapPay screen's subscriber does. */
    static class Recorder implements Flow.Subscriber<SendEvent> {
        final List<String> types = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        Flow.Subscription subscription;

        @Override public void onSubscribe(Flow.Subscription s) { subscription = s; s.request(1); }
        @Override public void onNext(SendEvent item) { types.add(item.type); subscription.request(1); }
        @Override public void onError(Throwable throwable) { done.countDown(); }
        @Override public void onComplete() { done.countDown(); }
    }

    private static SendEvent event(String type) {
        SendEvent event = new SendEvent();
        event.type = type;
        return event;
    }

    @Test
    public void subscribedEventsArriveInOrderAndClosingCompletesTheSubscriber() throws Exception {
        LocalSend send = new LocalSend();
        send.submitEvent(event("before"));

        Recorder recorder = new Recorder();
        send.subscribeEvents(recorder);
        send.submitEvent(event("nfc"));
        send.submitEvent(event("result"));
        send.closePublisher();

        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("nfc", "result"), recorder.types);
        assertNull(send.publisher);
    }
}
