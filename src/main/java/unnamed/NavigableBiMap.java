package unnamed;

/**
 * Map whose keys have an order.
 */
public interface NavigableBiMap<K, V> extends MapBase<K, V>
{
	SubMapView<K, V> getView();

	/**
	 * Endpoints of the map's key order.
	 */
	K firstKey();

	K lastKey();

	K lowerKey(K key);

	K higherKey(K key);
}
