/*
 * Holds one received packet while it is being read: a header holding the length prefix and a
 * payload chunk, with a count of how many payload bytes are still expected. setHeader must come
 * before setPayload, because setPayload parses the header to get the expected payload length. The
 * header number counts the nine prefix characters as well, as TVDataBuilder.buildLengthPrefix
 * writes it, so parsing subtracts 9 to get the payload length.
 */
package com.pririra.service.visualars.textview;

import com.pririra.util.PririRaLog;

import app.pririra.support.StringDecoder;

public class TVPacketData {
    public static final String TAG = StringDecoder.decode("");

    public byte[] header = null;
    public byte[] payload = null;

    public int remainingBytes;
    public int headerLength;
    public int payloadLength;

    public byte[] getPayload() {
        return payload;
    }

    /**
     * Decodes the header with the platform default charset, strips a decoded pattern, and parses
     * what remains; a header reading 100 yields 100 − 9 = 91. Any failure, including a null header
     * or non-numeric text, returns 0.
     */
    public int parsePayloadLength() {
        try {
            String headerText = new String(header);
            String cleanedValue = headerText.replaceAll(StringDecoder.decode(""), "");
            int fullLength = Integer.parseInt(cleanedValue);
            int extractedValue = fullLength - 9;
            PririRaLog.debug(StringDecoder.decode(""), (new StringBuilder()).insert(0, StringDecoder.decode("")).append(fullLength).append(StringDecoder.decode("")).append(extractedValue).toString());
            return extractedValue;
        } catch (Exception e) {
            return 0;
        }
    }

    public byte[] getHeader() {
        return header;
    }

    public int getHeaderLength() {
        return headerLength;
    }

    public int getRemainingBytes() {
        return remainingBytes;
    }

    /**
     * remainingBytes is the expected length minus the bytes given: 91 expected and 60 received
     * leaves 31. It turns negative if more bytes arrive than expected, and with a failed parse it
     * is 0 minus the chunk length. A null array throws at the length read.
     */
    public void setPayload(byte[] payloadBytes) {
        payload = payloadBytes;
        payloadLength = parsePayloadLength();
        remainingBytes = payloadLength - payloadBytes.length;
        PririRaLog.debug(StringDecoder.decode(""), (new StringBuilder()).insert(0, StringDecoder.decode("")).append(payloadLength).append(StringDecoder.decode("")).append(payloadBytes.length).append(StringDecoder.decode("")).append(remainingBytes).toString());
    }

    /**
     * Changes only payloadLength; remainingBytes keeps its old value, and the next setPayload
     * parses the header again and overwrites both.
     */
    public void setPayloadLength(int length) {
        payloadLength = length;
    }

    public void setHeader(byte[] headerBytes) {
        header = headerBytes;
        headerLength = headerBytes.length;
    }
}
