/*
 * Hands the stored value to the callback's onValue each time applyTo runs.
 */
package unnamed;

public class ValueWrapper<T> extends ValueHolder<T> {

    public ValueWrapper(T value) {
        super(value);
    }

    @Override
    public void applyTo(ValueCallback<T> frame) {
        frame.onValue(getValue());
    }
}
