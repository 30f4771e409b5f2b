package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 *  A {@link Comparator} which handles null-valued elements as \infty (greatest value), and other
 *  elements by comparing their {@code toString()} representations.
 */
public final class NullSafeToStringComparator implements Comparator<Object>, Serializable
{
	/** A Serial Version-UID to satisfy the {@link Serializable} interface. */
	private static final long serialVersionUID = 1L;


	/**
	 *  Static Instance Designed to be Accessed Directly.
	 */
	public static final NullSafeToStringComparator INSTANCE =
			new NullSafeToStringComparator()
	;

	/**
	 * Nulls sort last: two nulls are equal, and a single null is greater. The same holds when
	 * toString() returns null. Otherwise the order is String.compareTo, which is case-sensitive.
	 */
	@Override
	public int compare(final Object _left, final Object _right)
	{
		if(_left == null && _right == null)
		{	return 0;
		}
		else if(_left == null)
		{	return 1;
		}
		else if(_right == null)
		{	return -1;
		}
		else
		{	// Let "null" Strings be greater than non-null Strings:
			final String left = _left.toString();
			final String right = _right.toString();

			if(left == null && right == null)
			{	return 0;
			}
			else if(left == null)
			{	return 1;
			}
			else if(right == null)
			{	return -1;
			}
			else
			{	return left.compareTo(right);
			}
		}
	}
}
