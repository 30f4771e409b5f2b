package com.pririra.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import app.pririra.support.StringDecoder;

/**
 * Provides methods for parsing data in individual bits.
 *
 */
public final class BitUtils {
    public static final String TEXT_CONSTANT = StringDecoder.decode("");

    public static final Charset DEFAULT_CHARSET = Charset
            .forName(StringDecoder.decode(""));

    public static final int BITS_PER_BYTE = 8;

    public static final int BYTE_MASK = 0xFF;

    public static final float BITS_PER_BYTE_FLOAT = BITS_PER_BYTE;

    public final int bitLength;

    public final byte[] data;

    public int bitPosition;

    /**
     * Allocated a new {@link BitUtils} instance with a byte array having
     * enough bits to support <code>bitLength</code> bits.
     *
     * @param bitLength
     */
    public BitUtils(final int bitLength) {
        super();
        final float bytes = bitLength
                / BITS_PER_BYTE_FLOAT;
        this.data = new byte[(int) Math
                .ceil(bytes)];
        this.bitLength = bitLength;
    }

    public BitUtils(final byte[] data) {
        super();
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
        this.bitLength = data.length * BITS_PER_BYTE;
    }

    /**
     * Builds an 8-bit (or less) mask.
     *
     * @param offset the number of bit places to shift to the right
     * @param bitLength the number of ones to mask for
     * @return a byte representing the bit mask
     */
    public byte buildMask(final int offset, final int bitLength) {
        final byte op1 = (byte) 0xFF;
        final byte op2 = (byte) (op1 << offset);
        byte mask = (byte) (op2 & BYTE_MASK);

        /*
         * Now create another mask that will filter out bits to the right that
         * should be set to zero.
         */
        mask = (byte) ((mask & BYTE_MASK) >> offset);
        final int shiftsRemaining = BITS_PER_BYTE
                - (bitLength + offset);
        if (shiftsRemaining > 0) {
            mask = (byte) (mask >> shiftsRemaining);

            mask = (byte) (mask << shiftsRemaining);
        }

        return mask;
    }

    /**
     * Clear specified number bits in data field..
     *
     * @param bitLength  the number of bits to clear
     */
    public void clearBits(final int bitLength) {
        final int endBit = this.bitPosition + bitLength;
        while (this.bitPosition < endBit) {
            /*
             * Determine where we start at byte being modified.
             */
            final int startInsertBit = this.bitPosition % BITS_PER_BYTE;

            /*
             * Determine how many bits we need to clear.
             */
            final int remainingBits = endBit - this.bitPosition;
            int clearBits = remainingBits;
            if (clearBits > BITS_PER_BYTE - startInsertBit) {
                clearBits = BITS_PER_BYTE - startInsertBit;
            }

            /*
             * Generate a mask to clear remaining bits we don't want to write.
             */
            final byte mask = buildMask(startInsertBit, clearBits);

            /*
             * Now zero-out the data contained in the bits we want to write.
             */
            this.data[this.bitPosition / BITS_PER_BYTE] &= ~mask;

            this.bitPosition += clearBits;
        }
    }

    /**
     * Clears/zero's out the data field.
     */
    public void clear() {
        Arrays.fill(this.data, (byte) 0);
        reset();
    }

    /**
     * 0 for false, 1 for true.
     *
     * @param value bit as a boolean
     */
    public void writeBoolean(final boolean value) {
        if (value) {
            /*
             * Write a 1
             */
            writeIntBits(1, 1);
        } else {
            /*
             * Write a 0
             */
            writeIntBits(0, 1);
        }
    }

    /**
     * Writes an encoded string as a byte array of bits. It's assumed that the
     * string is in valid ASCII Hex digits.
     *
     * @param text  text string
     * @param bitLength  length of string in bits
     *
     * @see #readEncodedString(int)
     */
    public void writeEncodedString(final String text, final int bitLength) {
        final byte[] bytes = BytesUtils.fromHex(text);
        writeBytes(bytes, bitLength);
    }

    /**
     * Writes a date field to the data stream. The second parameter specifies
     * the format type used to convert from date to string. If the third
     * parameter is true, the formatted text is written as a hex encoded
     * string (4 bits per character); otherwise its string bytes are written
     * (8 bits per character).
     *
     * @param date  a date
     * @param format  format string
     * @param encodeBytes  true for hex encoding
     */
    public void writeFormattedDate(final Date date, final String format,
            final boolean encodeBytes) {
        final SimpleDateFormat formatter = new SimpleDateFormat(format);
        final String dateStr = formatter.format(date);
        final int length = dateStr.length();
        if (encodeBytes) {
            /*
             * Write as hex digits
             */
            writeEncodedString(dateStr, length * 4);
        } else {
            /*
             * Write as string bytes
             */
            writeString(dateStr, length * BITS_PER_BYTE);
        }
    }

    /**
     * Writes a date field as string bytes using the given format.
     *
     * @param date  a date
     * @param format  format string
     */
    public void writeDate(final Date date, final String format) {
        writeFormattedDate(date, format, false);
    }

    /**
     * Assuming value is an unsigned data. Only positive (unsigned) numbers are
     * written to the data stream.
     *
     * @param value  integer value
     * @param bitLength  integer bit length
     */
    public void writeIntBits(final int value, final int bitLength) {
        /*
         * Write as many bytes as needed to write this bitfield.
         */
        if (bitLength > Integer.SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));

        }

        /*
         * Write the bits
         */
        writeBits(value, bitLength, Integer.SIZE - 1);
    }

    /**
     * Assuming value is an unsigned data. Only positive (unsigned) numbers are
     * written to the data stream.
     *
     * @param value  long integer value
     * @param bitLength  long integer bit length
     */
    public void writeLongBits(final long value, final int bitLength) {
        /*
         * Write as many bytes as needed to write this bitfield.
         */
        if (bitLength > Long.SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));

        }

        /*
         * Write the bits
         */
        writeBits(value, bitLength, Long.SIZE - 1);
    }

    /**
     * This is a helper method that allows integers and long integers to build
     * this method for generating writing bits to the data stream.
     *
     * @param value  long integer value
     * @param bitLength  long integer bit length
     * @param size  long integer size bit length
     */
    public final void writeBits(final long value, final int bitLength,
            final int size) {
        /*
         * Find the max number that we can write
         */
        final long maxValue = (long) Math.pow(2, Math.min(bitLength, size));
        long dataToWrite = value;
        if (dataToWrite > maxValue) {
            dataToWrite = maxValue - 1;
        }

        /*
         * Determine how many bytes we need to write for this.
         */
        int remaining = bitLength;
        while (remaining > 0) {
            /*
             * Determine where we start at byte being modified.
             */
            final int startInsertBit = this.bitPosition % BITS_PER_BYTE;

            /*
             * Construct necessary data field bits
             */
            byte dataByte;
            if ((startInsertBit != 0 || remaining > BITS_PER_BYTE)
                    && (bitLength >= BITS_PER_BYTE - startInsertBit)) {
                /*
                 * Determine amount of data read into byte and corresponding
                 * remainging data in bit field.
                 */
                final String valueString = Long.toBinaryString(dataToWrite);
                final int filled = valueString.length();
                final int empty = BITS_PER_BYTE - filled - startInsertBit;
                final int numBitsNeeded = remaining - filled - empty;
                /*
                 * Shift data such that it starts in the correct place within
                 * this byte.
                 */
                dataByte = (byte) (dataToWrite >> numBitsNeeded);
            } else {

                /*
                 * Shift data such that it starts in the correct place within
                 * this byte.
                 */
                dataByte = (byte) (dataToWrite << (BITS_PER_BYTE - (remaining + startInsertBit)));
            }

            /*
             * Only OR (duplication overwriting) of data if we need to.
             */
            this.data[this.bitPosition / BITS_PER_BYTE] |= dataByte;

            /*
             * Indicate amount of data written
             */
            final long dataWriten = Math.min(remaining, BITS_PER_BYTE - startInsertBit);
            remaining -= dataWriten;
            this.bitPosition += dataWriten;
        }
    }

    /**
     * Write the string to the data stream.
     *
     * @param text  the string to write
     * @param bitLength  length of string in bits
     *
     * @see #readString(int)
     */
    public void writeString(final String text, final int bitLength) {
        writePaddedString(text, bitLength, true);
    }

    /**
     * Write the string to the {@link BitUtils} object. If the string is not
     * long enough, it will be left or right padded as specified by the last
     * parameter.
     *
     * @param text  a string
     * @param bitLength  length of string in bits
     * @param padLeft  true for left pad
     *
     * @see #readStringWithCharset(int, Charset)
     */
    public void writePaddedString(final String text, final int bitLength,
            final boolean padLeft) {
        final Charset charset = DEFAULT_CHARSET;
        final byte[] bytes = text.getBytes(charset);
        writePaddedBytes(bytes, bitLength, padLeft);
    }

    /**
     * Writes a left padded byte array at the current bit position.
     *
     * @param bytes   a byte array
     * @param bitLength  length of the byte array in bits
     */
    public void writeBytes(final byte[] bytes, final int bitLength) {
        writePaddedBytes(bytes, bitLength, true);
    }

    /**
     * Writes the contents of byte array into {@link BitUtils} at the current
     * bit position and advances the position by bitLength.
     *
     * @param bytes   byte array
     * @param bitLength  length of the byte array in bits
     * @param padLeft  true for left pad
     */
    public void writePaddedBytes(final byte[] bytes, final int bitLength,
            final boolean padLeft) {
        final float len = bitLength
                / BITS_PER_BYTE_FLOAT;
        final int length = (int) Math.ceil(len);
        final ByteBuffer buffer = ByteBuffer.allocate(length);
        final int padding = Math.max(length - bytes.length, 0);

        /*
         * Left pad the bytes if necessary
         */
        if (padLeft) {
            for (int i = 0; i < padding; i++) {
                buffer.put((byte) 0);
            }
        }

        /*
         * Copy from the byte array the full amount of data, this requires that
         * any conversion to obtain a properly sized array had been applied
         * before this call.
         */
        buffer.put(bytes, 0, Math.min(length, bytes.length));

        /*
         * Right pad the bytes if necessary
         */
        if (!padLeft) {
            for (int i = 0; i < padding; i++) {
                buffer.put((byte) 0);
            }
        }

        /*
         * Get the bytes to be written.
         */
        final byte[] iBytes = buffer.array();

        /*
         * We can do an array copy if we don't need to shift the bytes.
         */
        if (this.bitPosition % BITS_PER_BYTE == 0) {
            /*
             * Copy from the iBytes array to the byte data array
             */
            System.arraycopy(iBytes, 0, this.data, this.bitPosition
                    / BITS_PER_BYTE, iBytes.length);
            this.bitPosition += bitLength;
            return;
        }

        /*
         * Now determine how many bytes we need to write.
         */
        int remaining = bitLength;
        int readBit = 0;
        while (remaining > 0) {
            /*
             * Determine amount of data to write
             */
            final int startInsertBit = this.bitPosition % BITS_PER_BYTE;

            /*
             * Determine amount of offset on reading
             */
            final int startByteBit = readBit % BITS_PER_BYTE;
            final int dataToWrite = Math.min(remaining, Math.min(BITS_PER_BYTE - startInsertBit,
                    BITS_PER_BYTE - startByteBit));

            /*
             * Generate a mask to clear remaining bits we don't want to write.
             */
            final byte mask = buildMask(startByteBit, dataToWrite);

            /*
             * Mask out any previously set bits from the source byte.
             */
            byte writeMe = (byte) (mask & iBytes[readBit / BITS_PER_BYTE]);

            /*
             * If we are writing to the beginning of a byte then shift left.
             */
            if (startInsertBit == 0) {
                writeMe = (byte) (writeMe << Math.min(startByteBit, BITS_PER_BYTE
                        - dataToWrite));
            } else {
                /*
                 * Otherwise, shift right.
                 */
                writeMe = (byte) ((writeMe & BYTE_MASK) >> startInsertBit);
            }

            /*
             * Only OR this byte if we need to.
             */
            this.data[this.bitPosition / BITS_PER_BYTE] = (byte) (this.data[this.bitPosition
                    / BITS_PER_BYTE] | writeMe);

            /*
             * Indicate amount of data written
             */
            this.bitPosition += dataToWrite;
            readBit += dataToWrite;
            remaining -= dataToWrite;
        }
    }

    /**
     * Skip a certain number of bits
     *
     * @param numBits  number of bits to skip
     */
    public void skipBits(final int numBits) {
        this.bitPosition += numBits;

        /*
         * Clamp the start bit above 0.
         */
        if (this.bitPosition < 0) {
            this.bitPosition = 0;
        }
    }

    /**
     * Determine the current bit position
     *
     * @return bit position
     */
    public int getPosition() {
        return this.bitPosition;
    }

    /**
     * Reset the bit position. This is equivalent to calling
     * <code>setPosition(0)</code>.
     *
     * @see #setPosition(int)
     */
    public void reset() {
        setPosition(0);
    }

    /**
     * Set the data stream position.
     *
     * @param position  start-position for bit address
     */
    public void setPosition(final int position) {
        this.bitPosition = position;
    }

    /**
     * Returns the total bit length for this message.
     *
     * @return total number of bits in message.
     */
    public int getBitLength() {
        return this.bitLength;
    }

    /**
     * Returns a copy of the byte array.
     *
     * @return the byte array as a <code>byte[]</code>
     */
    public byte[] toByteArray() {
        final byte[] copy = new byte[this.data.length];
        System.arraycopy(this.data, 0, copy, 0, this.data.length);
        return copy;
    }

    /**
     * This method returns a Boolean value which matches a specific 1-bit.
     *
     * @return true for the binary switch position 1
     */
    public boolean readBoolean() {
        final int result = readIntBits(1);
        return result == 1;
    }

    /**
     * Used to copy a byte array from the current offset position. The object's
     * internal position is incremented by length bits after this call
     * completes successfully.
     *
     * @param length
     *        the length of the bits from current pointer
     * @return byte array
     *
     * @see #writeBytes(byte[], int)
     */
    public byte[] readBytes(final int length) {
        return readByteArray(length, true);
    }

    /**
     * Returns a byte[] from the current position in the byte array.
     *
     * @param bitLength bit-length of the array
     * @param leftPadded is it left padded or not?
     * @return byte array
     */
    public byte[] readByteArray(final int bitLength, final boolean leftPadded) {
        final float len = bitLength / BITS_PER_BYTE_FLOAT;
        final int length = (int) Math.ceil(len);
        final byte[] byteArray = new byte[length];

        /*
         * Can we use a straight array copy?
         */
        if (this.bitPosition % BITS_PER_BYTE == 0) {
            /*
             * Copy array
             */
            System.arraycopy(this.data, this.bitPosition / BITS_PER_BYTE,
                    byteArray, 0, length);

            /*
             * Now clean up trailing bits.
             */
            final int startByteBit = bitLength % BITS_PER_BYTE;
            final int dataToKeep = (startByteBit == 0) ? BITS_PER_BYTE : startByteBit;
            final byte mask = buildMask(this.bitPosition % BITS_PER_BYTE, dataToKeep);

            /*
             * Clear trailing bits
             */
            final int index = byteArray.length - 1;
            byteArray[index] &= mask;

            this.bitPosition += bitLength;
        } else {

            /*
             * Determine how many bytes we need to write.
             */
            final int startInsertBitOfByteArray = this.bitPosition;
            final int endInsertBitOfByteArray = startInsertBitOfByteArray + bitLength;
            int startInsertBitOfByte = 0;
            while (startInsertBitOfByteArray + startInsertBitOfByte
                    < endInsertBitOfByteArray) {
                /*
                 * Determine amount of data to write
                 */
                final int dataToWrite = Math.min(endInsertBitOfByteArray
                        - (startInsertBitOfByteArray + startInsertBitOfByte),
                        Math.min(BITS_PER_BYTE - this.bitPosition
                                % BITS_PER_BYTE, BITS_PER_BYTE - startInsertBitOfByte
                                % BITS_PER_BYTE));

                /*
                 * Generate a mask to clear remaining bits we don't want to
                 * write.
                 */
                final byte mask1 = buildMask(this.bitPosition
                        % BITS_PER_BYTE, dataToWrite);

                /*
                 * Mask out any previously set bits from source
                 */
                byte writeMe = (byte) (mask1 & this.data[this.bitPosition / BITS_PER_BYTE]);

                /*
                 * Align the bits when left padded or whole bytes are read:
                 * shift left when reading from the middle of a byte,
                 * otherwise shift right.
                 */
                final int startByteBit = this.bitPosition % BITS_PER_BYTE;
                if (leftPadded || bitLength % BITS_PER_BYTE == 0) {
                    if (startByteBit != 0) {
                        writeMe = (byte) (writeMe << Math.min(startByteBit,
                                BITS_PER_BYTE - dataToWrite));
                    } else {
                        writeMe = (byte) ((writeMe & BYTE_MASK)
                                >> (startInsertBitOfByte % BITS_PER_BYTE));
                    }
                }

                /*
                 * Only OR this byte if we need to.
                 */
                final int index = startInsertBitOfByte / BITS_PER_BYTE;
                byteArray[index] |= writeMe;

                /*
                 * Indicate amount of data written
                 */
                this.bitPosition += dataToWrite;
                startInsertBitOfByte += dataToWrite;
            }

            /*
             * Now clean up trailing bits.
             */
            final int startByteBit = bitLength % BITS_PER_BYTE;
            if (!leftPadded && startByteBit != 0) {
                int startPos = endInsertBitOfByteArray - bitLength - 1;
                startPos = startPos % BITS_PER_BYTE;
                final byte mask = buildMask(startPos, BITS_PER_BYTE);

                final int index = byteArray.length - 1;
                byteArray[index] = (byte) (mask & byteArray[index]);
            }

        }

        return byteArray;
    }

    /**
     * Returns a date field from the next bitLength bits in the byte array. The
     * second parameter specifies the format type used to convert from string to
     * date. This method attempts to parse the string that spans bitLength into
     * the data array returned by readBytes(bitLength).
     *
     * @param bitLength  bit-length of the date
     * @param format  format string
     * @return a date
     *
     * @see #readDateWithFormat(int, java.lang.String, boolean)
     */
    public Date readDate(final int bitLength, final String format) {
        return readDateWithFormat(bitLength, format, false);
    }

    /**
     * Returns a date field from the next bitLength bits in the byte array. The
     * second parameter specifies the format type used to convert from string to
     * date. The third parameter can be used to specify how the data is read
     * from the data array (this assumes that the data array was written in a
     * specific way, see the
     * writeFormattedDate(java.util.Date, java.lang.String, boolean)
     * description for more details.
     *
     * @param bitLength  bit-length of the date
     * @param format  format string
     * @param readBytes  true for hex encoding
     * @return a date
     *
     * @see #writeFormattedDate(java.util.Date, java.lang.String, boolean)
     */
    public Date readDateWithFormat(final int bitLength, final String format,
            final boolean readBytes) {
        final SimpleDateFormat formatter = new SimpleDateFormat(format);
        final String dateStr;
        if (readBytes) {
            /*
             * Let readEncodedString figure it out
             */
            dateStr = readEncodedString(bitLength);
        } else {
            /*
             * Let readString figure it out
             */
            dateStr = readString(bitLength);
        }

        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (final ParseException e) {
            PririRaLog.error(StringDecoder.decode(""), e.getMessage());
        }
        return date;
    }

    /**
     * Returns the next bitLength bits as a hexadecimal string.
     *
     * @param bitLength  bit-length
     * @return text string
     *
     * @see #writeEncodedString(java.lang.String, int)
     */
    public String readEncodedString(final int bitLength) {
        final byte[] bytes = readByteArray(bitLength, true);
        return BytesUtils.toHex(bytes);
    }

    /**
     * Assuming value is an unsigned data. Only positive (unsigned) numbers are
     * read from the data stream.
     *
     * @param bitLength  number of bits for the integer
     * @return integer field
     */
    public int readIntBits(final int bitLength) {
        return (int) readLongBits(bitLength);
    }

    /**
     * Allows for signed data to be read from the message. The most signification
     * bit determines if the remaining bits should be 0 or 1. This method
     * returns the signed version of the bit data.
     *
     * @param bitLength  number of bits for the signed integer
     * @return signed integer field
     */
    public int readSignedIntBits(final int bitLength) {
        /*
         * Read as many bytes as needed to write this bitfield.
         */
        if (bitLength > Integer.SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));

        }
        return (int) readSignedLongBits(bitLength);
    }

    /**
     * Assuming value is an unsigned data. Only positive (unsigned) numbers are
     * read from the data stream.
     *
     * @param bitLength  number of bits for the long integer
     * @return integer field
     */
    public long readLongBits(final int bitLength) {
        final ByteBuffer buffer = ByteBuffer.allocate(16);

        final int endBit = this.bitPosition + bitLength;
        int length = bitLength;

        long value = 0l;
        while (this.bitPosition < endBit) {
            /*
             * Determine amount of data read into byte and corresponding
             * remainging data in bit field.
             */
            final int dataRead = this.bitPosition % BITS_PER_BYTE;

            /*
             * Determine how much we should shift.
             */
            final int shift = Math.max(BITS_PER_BYTE - (dataRead + length), 0);

            /*
             * Generate a mask to clear remaining bits we don't want to write.
             */
            final byte mask = buildMask(dataRead, length);

            /*
             * Mask out any previously set bits from source
             */
            final int writeMe = (mask & BYTE_MASK & this.data[this.bitPosition
                    / BITS_PER_BYTE]) & BYTE_MASK;

            /*
             * Shift down to fit into this byte.
             */
            final long dataByte = (writeMe & BYTE_MASK) >>> shift;

            /*
             * Shift up the value read so far.
             */
            value = value << Math.min(length, BITS_PER_BYTE);

            /*
             * Increment value by data byte.
             */
            value |= dataByte & BYTE_MASK;

            /*
             * Prepare for next iteration of the while loop
             */
            length -= BITS_PER_BYTE - dataRead;
            this.bitPosition = Math.min(this.bitPosition
                    + (BITS_PER_BYTE - dataRead), endBit);
        }

        buffer.putLong(value);
        buffer.rewind();

        return buffer.getLong();
    }

    /**
     * Allows for signed data to be read from the message. The most signification
     * bit determines if the remaining bits should be 0 or 1. This method
     * returns the signed version of the bit data.
     *
     * @param bitLength  number of bits for the signed long integer
     * @return signed integer field
     */
    public long readSignedLongBits(final int bitLength) {
        /*
         * Read as many bytes as needed to write this bitfield.
         */
        if (bitLength > Long.SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));

        }

        final long unsignedValue = readLongBits(bitLength);

        /*
         * This is the bit we need to check.
         */
        final long bitToCheck = 1L << bitLength - 1;

        /*
         * This is the resulting signed value.
         */
        long signedValue = unsignedValue & bitToCheck;
        if (signedValue != 0) {
            final long offsetUnsignedValue = unsignedValue ^ bitToCheck;
            signedValue = bitToCheck - offsetUnsignedValue;
            signedValue = -signedValue;
        } else {
            signedValue = unsignedValue;
        }

        return signedValue;
    }

    /**
     * Reads a string from the {@link BitUtils} object, the length parameter
     * specifies the number of bits to read in and the length of this string.
     *
     * @param bitLength  length of this string
     * @return string
     *
     * @see #writeString(java.lang.String, int)
     */
    public String readString(final int bitLength) {
        return readStringWithCharset(bitLength, DEFAULT_CHARSET);
    }

    /**
     * Reads a string from the {@link BitUtils} object given the specified
     * character set.
     *
     * @param bitLength  length of string in bits
     * @param encoding  an {@link Charset} instance
     * @return the string read from the {@link BitUtils} instance.
     *
     * @see #writePaddedString(java.lang.String, int, boolean)
     */
    public String readStringWithCharset(final int bitLength,
            final Charset encoding) {
        final byte[] bytes = readByteArray(bitLength, true);
        return new String(bytes, encoding);
    }

}
