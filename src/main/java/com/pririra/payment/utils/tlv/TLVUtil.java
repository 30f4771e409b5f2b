package com.pririra.payment.utils.tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BER-TLV as EMV cards answer it: tags of one or more bytes, short and long lengths, nested templates. */
public class TLVUtil {

    /** The first byte of a tag, as the card writes it, from a tag value of up to four bytes. */
    private static int firstByte(int tag) {
        while ((tag & ~0xFF) != 0) tag >>>= 8;
        return tag;
    }

    public static int getTagClass(int tag) {
        return (firstByte(tag) >> 6) & 0x03;
    }

    public static boolean isPrimitive(int tag) {
        return (firstByte(tag) & 0x20) == 0;
    }

    /** The value of the first occurrence of a tag, searching inside constructed tags; null when absent. */
    public static byte[] findValue(byte[] data, int wanted) {
        List<byte[]> all = findValues(data, wanted);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The values of every occurrence of a tag, in order; parsing stops at malformed data. */
    public static List<byte[]> findValues(byte[] data, int wanted) {
        List<byte[]> out = new ArrayList<>();
        collect(data, wanted, out);
        return out;
    }

    private static void collect(byte[] data, int wanted, List<byte[]> out) {
        if (data == null) return;
        int i = 0;
        while (i < data.length) {
            int b = data[i] & 0xFF;
            if (b == 0x00 || b == 0xFF) { i++; continue; } // padding between objects
            int tag = b;
            i++;
            if ((b & 0x1F) == 0x1F) {
                do {
                    if (i >= data.length) return;
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i++] & 0x80) != 0);
            }
            if (i >= data.length) return;
            int len = data[i++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                if (n > 3 || i + n > data.length) return;
                len = 0;
                for (int k = 0; k < n; k++) len = (len << 8) | (data[i++] & 0xFF);
            }
            if (i + len > data.length) return;
            byte[] value = Arrays.copyOfRange(data, i, i + len);
            if (tag == wanted) out.add(value);
            else if (!isPrimitive(tag)) collect(value, wanted, out);
            i += len;
        }
    }
}
