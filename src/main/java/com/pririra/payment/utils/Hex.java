package com.pririra.payment.utils;

/** Hex text of card bytes and tag values. */
public class Hex {

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }

    public static String toHexString(int value) {
        return Integer.toHexString(value).toUpperCase();
    }
}
