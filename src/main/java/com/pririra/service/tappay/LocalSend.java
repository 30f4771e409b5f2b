/*
 * Hands SendEvent objects from senders to Flow subscribers through one SubmissionPublisher that is
 * created lazily when the first subscriber arrives. subscribeEvents builds the publisher if
 * needed, submitEvent pushes events to it, and closePublisher closes it and clears the field so
 * that the next subscribeEvents starts a fresh one.
 */
package com.pririra.service.tappay;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pririra.service.tappay.data.SendEvent;
import com.pririra.util.PririRaLog;

import java.util.concurrent.Flow;
import java.util.concurrent.SubmissionPublisher;

import app.pririra.support.LocalSendProvider;

import unnamed.PublisherFactory;

/**
 * SendEvent の購読と配信を Publisher 経由で扱うクラスです。
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class LocalSend {

    /**
     * Null before any subscription and again after closePublisher; submitEvent drops events while
     * it is null.
     */
    public SubmissionPublisher<SendEvent> publisher = null;

    /**
     * インスタンスを返します。
     *
     * @return LocalSend インスタンス
     */
    public static LocalSend getInstance() {

        return LocalSendProvider.getLocalSend();
    }

    /**
     * イベント配信に使用する Publisher を閉じます。
     */
    public void closePublisher() {

        if (publisher == null) {
            return;
        }

        publisher.close();
        publisher = null;
    }

    /**
     * イベント配信を購読します。
     *
     * @param subscriber 購読者
     */
    public void subscribeEvents(Flow.Subscriber<? super SendEvent> subscriber) {

        if (publisher == null) {
            publisher = PublisherFactory.create();
        }
        publisher.subscribe(subscriber);
    }

    /**
     * 購読者にイベントを配信します。
     *
     * @param evt 送信イベントデータ
     */
    public void submitEvent(SendEvent evt) {

        try {
            if (publisher == null) {
                return;
            }
            // SubmissionPublisher.submit may block while a subscriber's buffer is full; any
            // exception, such as one from submitting to a closed publisher, is logged rather than
            // thrown.
            publisher.submit(evt);
        }
        catch (Exception e) {
            PririRaLog.logException(e);
        }
    }
}
