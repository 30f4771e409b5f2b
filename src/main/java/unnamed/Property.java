/*
 * Describes a named, typed value read from instances of T. Subclasses supply getValue, and a
 * property stays read-only unless a subclass overrides isWritable and setValue.
 */
package unnamed;

public abstract class Property<T, V> {

    public final String name;
    public final Class<V> type;

    public Property(Class<V> type, String name) {

        this.name = name;
        this.type = type;
    }

    /**
     * Returns a ReflectiveProperty built from the owner class, the value type and the property
     * name.
     */
    public static <T, V> Property<T, V> create(Class<T> className, Class<V> type, String property) {
        return new ReflectiveProperty<>(className, type, property);
    }

    public String getName() {
        return name;
    }

    public Class<V> getType() {
        return type;
    }

    public boolean isWritable() {
        return false;
    }

    public void setValue(T instance, V value) {
        // Called on a read-only property, this throws with the name in the message, e.g. "Property
        // size is read-only".
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    public abstract V getValue(T instance);
}
