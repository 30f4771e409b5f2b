/*
 * Serializable setting that holds a typed value tied to an owner and a scope class. A null scope
 * is replaced by the NoScope marker, which stands for the default scope.
 */
package unnamed;

import java.io.Serializable;

public class Setting<T> implements Serializable {
    private static final long serialVersionUID = 1;
    public final Class<T> valueType;
    public final SortableItem owner;
    public final Class scope;
    public T value = null;
    public boolean overridden = false;

    public Setting(SortableItem owner, Class<T> valueType, T value) {
        this(owner, valueType, NoScope.class, value);
    }

    public Setting(SortableItem owner, Class<T> valueType, Class scope, T value) {
        // Owner and value type are required, while value and scope may be null.
        if (valueType == null || owner == null) {
            throw new IllegalArgumentException();
        }
        this.valueType = valueType;
        this.scope = scope == null ? NoScope.class : scope;
        this.owner = owner;
        setValue(value);
    }

    public Class<T> getValueType() {
        return this.valueType;
    }

    public SortableItem getOwner() {
        return this.owner;
    }

    public Class getScope() {
        return this.scope;
    }

    public T getValue() {
        return this.value;
    }

    public boolean isDefaultScope() {
        return this.scope == NoScope.class;
    }

    /**
     * A setting counts as defaulted when it has no value or has been flagged overridden, even if
     * it holds a value.
     */
    public boolean isDefaulted() {
        return this.value == null || this.overridden;
    }

    public boolean isTypeMismatch() {
        // Compares the exact runtime class, so a subclass counts as a mismatch: with valueType
        // Number, an Integer value returns true.
        return this.value != null && this.value.getClass() != this.valueType;
    }

    public void setOverridden(boolean overridden) {
        this.overridden = overridden;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Marker class only; isDefaultScope checks for it by identity.
     */
    public static final class NoScope {
    }
}
