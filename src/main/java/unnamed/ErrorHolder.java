/*
 * Holds a Throwable together with a handled flag set once at construction, plus a mutable value
 * slot read and written through the ValueHolder methods.
 */
package unnamed;

public class ErrorHolder implements ValueHolder {

    public final Throwable error;

    public final boolean handled;

    public Object value;

    /**
     * The one-argument form leaves handled false.
     */
    public ErrorHolder(Throwable error) {
        this.error = error;
        this.handled = false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isHandled() {
        return handled;
    }
    
    public ErrorHolder(Throwable error, boolean handled) {
        this.error = error;
        this.handled = handled;
    }
}
