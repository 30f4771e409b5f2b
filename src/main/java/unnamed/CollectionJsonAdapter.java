/*
 * Converts JSON arrays to and from Java collections. The factory picks an adapter from the raw
 * type: ArrayList for List or Collection, and LinkedHashSet for Set. It wraps that adapter with
 * nullSafe and returns null for annotated or other types, so the registry can try other factories.
 * fromJson and toJson delegate each element to a shared element adapter. Subclasses only choose
 * the container through createCollection.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {
    /**
     * 实现接口创建解析类
     */
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Identifier
        @Override
        public JsonAdapter<?> create(final Type type, final Set<? extends Annotation> annotations, final AdapterRegistry registry) {
            final Class<?> rawType = TypeUtils.getRawType(type);
            // Any qualifier annotation makes this factory decline, even for a List type.
            if (!annotations.isEmpty()) {
                return null;
            } else if (rawType == List.class || rawType == Collection.class) {
                return newListAdapter(type, registry).nullSafe();
            } else if (rawType == Set.class) {
                return newSetAdapter(type, registry).nullSafe();
            } else {
                return null;
            }
        }
    };

    public final JsonAdapter<T> elementAdapter;

    public CollectionJsonAdapter(final JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    public static <T> JsonAdapter<Collection<T>> newListAdapter(final Type type, final AdapterRegistry registry) {
        // The element adapter is looked up once, when the adapter is created, and reused for every
        // element.
        final JsonAdapter<T> elementAdapter = registry.getAdapter(TypeUtils.getSupertype(type, Collection.class));
        return new CollectionJsonAdapter<Collection<T>, T>(elementAdapter) {
            @Override
            public Collection<T> createCollection() {
                return new ArrayList<>();
            }
        };
    }

    public static <T> JsonAdapter<Set<T>> newSetAdapter(final Type type, final AdapterRegistry registry) {
        final JsonAdapter<T> elementAdapter = registry.getAdapter(TypeUtils.getSupertype(type, Collection.class));
        return new CollectionJsonAdapter<Set<T>, T>(elementAdapter) {
            @Override
            public Set<T> createCollection() {
                return new LinkedHashSet<>();
            }
        };
    }

    @Override
    public C fromJson(final JsonReader2 reader) throws IOException {
        // A fresh container on each read keeps results independent. For the Set adapter,
        // duplicates collapse in first-seen order: [1, 1, 2] becomes {1, 2}.
        C result = createCollection();
        reader.beginArray();
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return result;
    }

    @Override
    public void toJson(final JsonWriter writer, final C value) throws IOException {
        writer.beginArray();
        // Iterating a null value throws NullPointerException; adapters reached through FACTORY are
        // wrapped with nullSafe first.
        for (T element : value) {
            elementAdapter.toJson(writer, element);
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        return elementAdapter + ".collection()";
    }

    /**
     * Must return a new, empty, mutable collection each call, because fromJson adds to it
     * directly.
     */
    public abstract C createCollection();
}
