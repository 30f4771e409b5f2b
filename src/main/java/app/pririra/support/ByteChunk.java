/*
 * Holds a tagged, growable byte buffer belonging to a container, with an optional size limit
 * stored beside the data. Bytes are appended through write and read back as a copy with
 * toByteArray, and getSize reports how many have been written so far. The limit is only recorded
 * here, since write does not check it. Callers can use isLimitSet or checkLimitSet to tell an
 * explicit limit from the default one.
 */
package app.pririra.support;

import com.pririra.payment.utils.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ByteChunk implements Cloneable
{
    public final ChunkContainer container;
    private int tag = 0x00;
    private int limit = 0;
    private boolean hasLimit = false;
    private ByteArrayOutputStream buffer = null;

    public int getSize() {
        return buffer.size();
    }

    /**
     * Any value, including zero or a negative one, marks the limit as set.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        hasLimit = true;
    }

    public void write(byte[] array, int offset, int length) {
        buffer.write(array, offset, length);
    }

    public boolean isLimitSet() {
        return hasLimit;
    }

    public static boolean checkLimitSet(ByteChunk chunk) {
        return chunk.hasLimit;
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public ByteChunk(ChunkContainer container, int tag) {
        this.container = container;
        this.tag = tag;
        // Integer.MAX_VALUE is the default, so an unset limit compares as unbounded; hasLimit
        // stays false until setLimit is called.
        limit = Integer.MAX_VALUE;
        hasLimit = false;
        buffer = new ByteArrayOutputStream();
    }

    @Override
    public Object clone() {
        // The clone shares the same container reference but gets its own buffer, so later writes
        // to either copy leave the other unchanged.
        ByteChunk clone = new ByteChunk(container, tag);
        clone.limit = this.limit;
        clone.hasLimit = this.hasLimit;
        clone.buffer = new ByteArrayOutputStream();
        try {
            // OutputStream.write(byte[]) declares IOException, which is why the catch is needed
            // here.
            clone.buffer.write(this.buffer.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public int getLimit() {
        return limit;
    }

    public int getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Builds a debug string from the tag in hex, the limit when one is set, the buffer
        // contents in hex and their byte length.
        byte[] data = this.buffer.toByteArray();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(Integer.toHexString(tag)).append(StringDecoder.decode(""));
        sb.append(hasLimit ? (Object) Integer.valueOf(limit) : (Object) StringDecoder.decode("")).append(StringDecoder.decode(""));
        sb.append(Hex.toHexString(data));
        sb.append(StringDecoder.decode(""));
        sb.append(data.length);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }
}
