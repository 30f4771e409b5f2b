/*
 * Datatype for hex-encoded binary. parseValue decodes text through HexCodec into a HexBinaryValue,
 * and measureLength reports that value's length. Values compare and hash by their byte contents.
 */
package unnamed;

public class HexBinaryType extends DatatypeBase {
    @Override
    public Object parseValue(String s, ContextHandler2 context) throws FormattedMessageException {
        byte[] buf = HexCodec.decodeHex(s);
        // A null result from decodeHex means the text is not valid hex; the error carries the
        // input and the type name.
        if (buf == null) {
            throw new FormattedMessageException("cvc-datatype-valid.1.2.1", new Object[]{s, "hexBinary"});
        }
        return new HexBinaryValue(buf);
    }

    @Override
    public short getTypeCode() {
        return 2079;
    }

    @Override
    public int measureLength(Object obj) {
        return ((HexBinaryValue) obj).getLength();
    }

    /**
     * Equality is byte by byte over equal lengths. hashCode folds unsigned bytes with factor 37,
     * so bytes {1, 2} give 1*37 + 2 = 39.
     */
    public static final class HexBinaryValue extends BinaryValueBase {
        public HexBinaryValue(byte[] data) {
            super(data);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof HexBinaryValue)) {
                return false;
            }
            byte[] b = ((HexBinaryValue) obj).data;
            int length = this.data.length;
            if (length != b.length) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (this.data[i] != b[i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            for (int i = 0; i < this.data.length; i++) {
                result = (result * 37) + (this.data[i] & 255);
            }
            return result;
        }

        /**
         * Encodes once and caches the text in encoded; synchronized so concurrent first calls do
         * not race on that field.
         */
        @Override
        public synchronized String toString() {
            if (this.encoded == null) {
                this.encoded = HexCodec.encodeHex(this.data);
            }
            return this.encoded;
        }
    }
}
