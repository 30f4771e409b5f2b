/*
 * Declares low and high Double accessors, keyed string entries, an isSet check and a listener
 * setter.
 */
package unnamed;

public interface NumericStore {
    void setLow(Double value);
    void setHigh(Double value);
    Double getLow();
    Double getHigh();

    boolean isSet();
    void putValue(String key, String value);
    String get(String key);

    void setListener(BeaconListener2 listener);
}
