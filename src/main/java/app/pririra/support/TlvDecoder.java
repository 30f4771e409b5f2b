/*
 * Turns ASN.1 TLV tags and values into readable form. decodeValue picks a Java type for a value
 * from its tag number: a String for the string types, a Date from the shared format for tag 23,
 * and the raw bytes otherwise. describeTag names known universal tags, primitive or constructed,
 * and labels every other tag by its hex value.
 */
package app.pririra.support;

import com.pririra.payment.utils.Hex;
import com.pririra.payment.utils.tlv.ASN1Constants;
import com.pririra.payment.utils.tlv.TLVUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TlvDecoder implements ASN1Constants {
    /**
     * One SimpleDateFormat, built in the static block with a decoded pattern, is shared by every
     * decodeValue call.
     */
    private static final SimpleDateFormat dateFormat;

    public static Object decodeValue(int tagValue, byte[] raw) {
        // only universal tags outside 2..6 may be turned into text or a date
        if (TLVUtil.getTagClass(tagValue) == 0 && tagValue != 2 && tagValue != 3 && tagValue != 4 && tagValue != 5 && tagValue != 6) {
            // Tags 12, 30, 19, 20 and 22 skip this block and become text. For example, tag 24
            // fails the else-if and returns raw bytes, while tag 26 passes it and reaches new
            // String(raw).
            if (tagValue != 12 && tagValue != 30 && tagValue != 19 && tagValue != 20 && tagValue != 22) {
                if (tagValue == 23) {
                    try {
                        // new String uses the platform default charset, which is UTF-8 on Android.
                        return dateFormat.parse(new String(raw));
                    } catch (ParseException ignored) {
                        // A UTCTime value that does not fit the pattern comes back as its raw
                        // bytes, so callers must handle both Date and byte[].
                        return raw;
                    }
                } else if (tagValue != 26 && tagValue != 27 && tagValue != 28) {
                    return raw;
                }
            }

            return new String(raw);
        } else {
            return raw;
        }
    }

    public static String describeTag(int tagValue) {
        if (TLVUtil.getTagClass(tagValue) == 0) {
            int primitiveTag;
            if (TLVUtil.isPrimitive(tagValue)) {
                // Only the low five bits are compared. For example, 0x17 & 31 = 23.
                primitiveTag = tagValue & 31;
                if (primitiveTag == 9) {
                    return StringDecoder.decode("");
                }

                if (primitiveTag == 12) {
                    return StringDecoder.decode("");
                }

                if (primitiveTag == 30) {
                    return StringDecoder.decode("");
                }

                if (primitiveTag == 19) {
                    return StringDecoder.decode("");
                }

                if (primitiveTag == 20) {
                    return StringDecoder.decode("");
                }

                switch (primitiveTag) {
                    case 1:
                        return StringDecoder.decode("");
                    case 2:
                        return StringDecoder.decode("");
                    case 3:
                        return StringDecoder.decode("");
                    case 4:
                        return StringDecoder.decode("");
                    case 5:
                        return StringDecoder.decode("");
                    case 6:
                        return StringDecoder.decode("");
                    default:
                        switch (primitiveTag) {
                            case 22:
                                return StringDecoder.decode("");
                            case 23:
                                return StringDecoder.decode("");
                            case 24:
                                return StringDecoder.decode("");
                            default:
                                // A primitive universal tag that matches none of these, such as 7,
                                // leaves every switch and reaches the hex label.
                                switch (primitiveTag) {
                                    case 26:
                                        return StringDecoder.decode("");
                                    case 27:
                                        return StringDecoder.decode("");
                                    case 28:
                                        return StringDecoder.decode("");
                                }
                        }
                }
            } else {
                // In the constructed case, 0x30 & 31 = 16 and 0x31 & 31 = 17, the SEQUENCE and SET
                // numbers.
                primitiveTag = tagValue & 31;
                if (primitiveTag == 10) {
                    return StringDecoder.decode("");
                }

                if (primitiveTag == 16) {
                    return StringDecoder.decode("");
                }

                if (primitiveTag == 17) {
                    return StringDecoder.decode("");
                }
            }
        }

        // unknown tags are described by their hex value
        return StringDecoder.decode("") + Hex.toHexString(tagValue) + StringDecoder.decode("");
    }

    static {
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    }
}
