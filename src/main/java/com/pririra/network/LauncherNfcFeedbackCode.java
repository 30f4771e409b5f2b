/*
 * Declares 43 String constants for NFC feedback, each set by StringDecoder.decode when the
 * interface is first initialized. As interface fields they are implicitly public, static and
 * final, so code can refer to them by name, such as LauncherNfcFeedbackCode.NFC_CODE_1, or pick
 * them up by implementing the interface. The numbered names carry no meaning; each value comes
 * only from the argument passed to decode. Editing a value means changing that argument, and
 * removing or renumbering a constant breaks any code that names it.
 */
package com.pririra.network;

import app.pririra.support.StringDecoder;

public interface LauncherNfcFeedbackCode {

    /**
     * These fields are set by a method call rather than a literal, so they are not compile-time
     * constants. They cannot be used as switch case labels, and their values are only known at run
     * time.
     */
    String NFC_CODE_1 = StringDecoder.decode("");
    String NFC_CODE_2 = StringDecoder.decode("");
    String NFC_CODE_3 = StringDecoder.decode("");
    String NFC_CODE_4 = StringDecoder.decode("");
    String NFC_CODE_5 = StringDecoder.decode("");
    String NFC_CODE_6 = StringDecoder.decode("");
    String NFC_CODE_7 = StringDecoder.decode("");
    String NFC_CODE_8 = StringDecoder.decode("");
    String NFC_CODE_9 = StringDecoder.decode("");
    String NFC_CODE_10 = StringDecoder.decode("");
    String NFC_CODE_11 = StringDecoder.decode("");
    String NFC_CODE_12 = StringDecoder.decode("");
    String NFC_CODE_13 = StringDecoder.decode("");
    String NFC_CODE_14 = StringDecoder.decode("");
    String NFC_CODE_15 = StringDecoder.decode("");
    String NFC_CODE_16 = StringDecoder.decode("");
    String NFC_CODE_17 = StringDecoder.decode("");
    String NFC_CODE_18 = StringDecoder.decode("");
    String NFC_CODE_19 = StringDecoder.decode("");
    String NFC_CODE_20 = StringDecoder.decode("");
    String NFC_CODE_21 = StringDecoder.decode("");
    String NFC_CODE_22 = StringDecoder.decode("");
    String NFC_CODE_23 = StringDecoder.decode("");
    String NFC_CODE_24 = StringDecoder.decode("");
    String NFC_CODE_25 = StringDecoder.decode("");
    String NFC_CODE_26 = StringDecoder.decode("");
    String NFC_CODE_27 = StringDecoder.decode("");
    String NFC_CODE_28 = StringDecoder.decode("");
    String NFC_CODE_29 = StringDecoder.decode("");
    String NFC_CODE_30 = StringDecoder.decode("");
    String NFC_CODE_31 = StringDecoder.decode("");
    String NFC_CODE_32 = StringDecoder.decode("");
    String NFC_CODE_33 = StringDecoder.decode("");
    String NFC_CODE_34 = StringDecoder.decode("");
    String NFC_CODE_35 = StringDecoder.decode("");
    String NFC_CODE_36 = StringDecoder.decode("");
    String NFC_CODE_37 = StringDecoder.decode("");
    String NFC_CODE_38 = StringDecoder.decode("");
    String NFC_CODE_39 = StringDecoder.decode("");
    String NFC_CODE_40 = StringDecoder.decode("");
    String NFC_CODE_41 = StringDecoder.decode("");
    String NFC_CODE_42 = StringDecoder.decode("");
    String NFC_CODE_43 = StringDecoder.decode("");
}
