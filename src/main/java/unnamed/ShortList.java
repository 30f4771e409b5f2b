/*
 * Wraps a short array and a length as a read-only sequence. It is exposed both as a ShortSequence,
 * which throws XSException on a bad index, and as a List of boxed Short values. Only the first
 * length entries count, and contains, item, get and equals all ignore slots past it.
 */
package unnamed;

import java.util.AbstractList;

import org.apache.xerces.xs.XSException;

public final class ShortList extends AbstractList implements ShortSequence {

    public static final ShortList EMPTY = new ShortList(new short[]{}, 0);
    public final short[] values;
    public final int length;

    /**
     * Callers must keep l within v.length. The array is kept by reference, so later writes to it
     * show through.
     */
    public ShortList(final short[] v, final int l) {
        values = v;
        length = l;
    }

    @Override
	public boolean contains(final short item) {
        for (int i = 0; i < length; i++) {
            if (values[i] == item) {
				return true;
			}
        }
        return false;
    }

    @Override
	public short item(final int index) throws XSException {
        if (index >= 0 && index < length) {
            return values[index];
        } else {
            throw new XSException(XSException.INDEX_SIZE_ERR, null);
        }
    }

    @Override
	public int getLength() {
        return length;
    }

    @Override
    public boolean equals(final Object obj) {
        // Any ShortSequence with the same length and entries counts as equal, whatever its class.
        if (obj == null || !(obj instanceof ShortSequence)) {
            return false;
        }
        final ShortSequence other = (ShortSequence) obj;
        if (length != other.getLength()) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            if (values[i] != other.item(i)) {
                return false;
            }
        }
        return true;
    }

	@Override
	public Object get(int index) {
        if (index >= 0 && index < length) {
            return Short.valueOf(values[index]) ;
        }

        throw new IndexOutOfBoundsException("Index: " + index);
	}

	@Override
	public int size() {
		return getLength() ;
	}
}
