/*
 * Orders SortableItem objects by their toString text, returning 0 at once for equal objects;
 * objects of any other type fail the cast.
 */
package unnamed;

import java.util.Comparator;

public class ObjectToStringComparator implements Comparator {
	@Override
	public int compare (Object objectA, Object objectB) {
		if (objectA.equals(objectB)) {
			return 0;
		}
		SortableItem itemA = (SortableItem) objectA;
		SortableItem itemB = (SortableItem) objectB;
		return itemA.toString().compareTo(itemB.toString());
	}
}
