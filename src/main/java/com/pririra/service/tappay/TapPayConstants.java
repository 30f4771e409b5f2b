package com.pririra.service.tappay;

/** Constants of the TapPay screens. */
public class TapPayConstants {

    /** Commands sent to the TapPay screen (the "type" of a local broadcast or LocalSend event). */
    public enum NfcType {
        EVALUATE_SCRIPT, TAP_REQUEST, START_SESSION_SILENT, START_SESSION, FINISH_WITH_FEEDBACK, FINISH_WITH_ERROR,
        SPEAK, STOP_SPEAKING, VIBRATE, CANCEL_VIBRATION
    }
}
