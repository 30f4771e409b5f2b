/*
 * Static factories that wrap MultiSet and SortedMultiSet instances. Each method hands its argument
 * to one decorator class's decorate method and returns the result. The two constants are built
 * once at class load, and emptyList and emptyPersistentList return those shared instances to every
 * caller.
 */
package unnamed;

public class ObservableLists {
    /**
     * A CopiedMultiSet wrapping a new DefaultMultiSet; emptyList returns this same object.
     */
    public static final MultiSet UNMODIFIABLE_LIST = CopiedMultiSet.decorate(new DefaultMultiSet());
    /**
     * Built the same way from a DefaultSortedMultiSet; emptyPersistentList returns it.
     */
    public static final MultiSet EMPTY_LIST = CopiedSortedMultiSet.decorate(new DefaultSortedMultiSet());

    public static <E> MultiSet<E> unmodifiableList(MultiSet<E> list) {
        return UnmodifiableMultiSet.decorate(list);
    }

    /**
     * The type parameter is not checked; one shared raw instance serves every element type.
     */
    public static <E> MultiSet<E> emptyList() {
        return UNMODIFIABLE_LIST;
    }

    public static <E> SortedMultiSet<E> emptyPersistentList() {
        // Unchecked cast from the raw constant to the requested sorted type.
        return (SortedMultiSet) EMPTY_LIST;
    }

    public static <E> MultiSet<E> filterList(MultiSet<E> list, ValuePredicate<? super E> valuePredicate) {
        return FilteredMultiSet.decorate(list, valuePredicate);
    }

    public static <E> SortedMultiSet<E> filterPersistentList(SortedMultiSet<E> list, ValuePredicate<? super E> valuePredicate) {
        return FilteredSortedMultiSet.decorate(list, valuePredicate);
    }

    public static <E> MultiSet<E> unmodifiableSet(MultiSet<E> set) {
        return UnmodifiableSetView.decorate(set);
    }

    public static <E> SortedMultiSet<E> unmodifiablePersistentSet(SortedMultiSet<E> set) {
        return UnmodifiableSortedSetView.decorate(set);
    }

    public static <E> MultiSet<E> mapList(MultiSet<E> list, Transformer<? super E, ? extends E> transformer) {
        return MappedMultiSet.decorate(list, transformer);
    }

    public static <E> SortedMultiSet<E> mapPersistentList(SortedMultiSet<E> list, Transformer<? super E, ? extends E> transformer) {
        return MappedSortedMultiSet.decorate(list, transformer);
    }

    public static <E> MultiSet<E> copyList(MultiSet<? extends E> list) {
        return CopiedMultiSet.decorate(list);
    }

    public static <E> SortedMultiSet<E> copyPersistentList(SortedMultiSet<E> list) {
        return CopiedSortedMultiSet.decorate(list);
    }
}
