package com.pririra.service.tappay.data;

import android.os.Bundle;

/**
 * LocalSend で配信するイベントです。
 */
public class SendEvent {

    /**
     * イベント種別
     */
    public String type = "";

    /**
     * 付加情報
     */
    public Bundle extras = new Bundle();

}
