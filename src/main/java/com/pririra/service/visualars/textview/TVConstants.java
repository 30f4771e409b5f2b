/*
 * Holds shared constants for the text-view package: an on/off flag, a numeric code, a run of small
 * level and limit integers, and a set of string keys produced by StringDecoder when the class is
 * first initialized. The primitive constants are compile-time constants. The string keys are
 * computed at run time.
 */
package com.pririra.service.visualars.textview;

import app.pririra.support.StringDecoder;

/**
 * The class is final and declares only static constants and no constructor. Callers use it through
 * its static fields, and nothing here creates or keeps instance state.
 */
public final class TVConstants {

    /**
     * As a static final primitive with a literal value, this is a compile-time constant that javac
     * copies into each class that reads it. Changing it only takes effect in classes that are
     * recompiled.
     */
    public static final boolean ENABLED = true;

    /**
     * This is also a compile-time constant, so it can serve as a switch case label and is inlined
     * into the classes that use it.
     */
    public static final int CODE_101 = 101;

    /**
     * The four levels are consecutive values from 1 to 4. Code that compares or loops over levels
     * relies on this order.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int MAX_NINE = 9;
    public static final int LIMIT_THIRTY = 30;

    /**
     * Each key comes from a method call, so none of them is a compile-time constant. They cannot
     * be used as switch case labels, and they are computed once, in declaration order, when this
     * class is initialized. An exception thrown by StringDecoder.decode here would make class
     * initialization fail.
     */
    public static final String KEY_H = StringDecoder.decode("");

    public static final String KEY_F = StringDecoder.decode("");

    public static final String KEY_J = StringDecoder.decode("");

    public static final String KEY_D = StringDecoder.decode("");

    public static final String KEY_C = StringDecoder.decode("");

    public static final String KEY_P = StringDecoder.decode("");

    public static final String KEY_G = StringDecoder.decode("");

    public static final String KEY_PP = StringDecoder.decode("");

    public static final String KEY_E = StringDecoder.decode("");

    public static final String KEY_T = StringDecoder.decode("");

    public static final String KEY_M = StringDecoder.decode("");

    public static final String KEY_A = StringDecoder.decode("");

    public static final String KEY_EE = StringDecoder.decode("");

    public static final String KEY_FF = StringDecoder.decode("");

    public static final String KEY_HH = StringDecoder.decode("");

    public static final String KEY_Y = StringDecoder.decode("");

    public static final String KEY_W = StringDecoder.decode("");

    public static final String KEY_N = StringDecoder.decode("");

    public static final String KEY_O = StringDecoder.decode("");

    public static final String KEY_AA = StringDecoder.decode("");

    public static final String KEY_I = StringDecoder.decode("");

    public static final String KEY_S = StringDecoder.decode("");

    public static final String KEY_BB = StringDecoder.decode("");

    public static final String KEY_G2 = StringDecoder.decode("");

    public static final String KEY_L = StringDecoder.decode("");

    public static final String KEY_LL = StringDecoder.decode("");

    public static final String KEY_Q = StringDecoder.decode("");

    public static final String KEY_JJ = StringDecoder.decode("");

    public static final String KEY_U = StringDecoder.decode("");

    public static final String KEY_II = StringDecoder.decode("");

    public static final String KEY_V2 = StringDecoder.decode("");

    public static final String KEY_NN = StringDecoder.decode("");

    public static final String KEY_K = StringDecoder.decode("");

    public static final String KEY_DD = StringDecoder.decode("");

}
