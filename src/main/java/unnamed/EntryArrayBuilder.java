package unnamed;

/**
 * Builds its entries from a fixed array of subscriber specs instead of scanning the class.
 */
public class EntryArrayBuilder extends BaseEntryAdapter {
    public final SubscriberSpec[] specs;

    /**
     * Creates the simple entry array from the subscriber specs.
     */
    public EntryArrayBuilder(final Class subscriberClass, final boolean skipSuperClasses,
                             final SubscriberSpec[] specs) {

        super(subscriberClass, null, skipSuperClasses);
        this.specs = specs;
    }

    /**
     * Creates the simple entries for each entry in the spec.
     */
    @Override
    public synchronized ColumnSpec[] createEntries() {
        final ColumnSpec[] entries = new ColumnSpec[specs.length];
        for (int i = 0, size = specs.length; i < size; i++) {
            final SubscriberSpec spec = specs[i];
            entries[i] = createEntry(spec.name, spec.eventType, spec.threadMode, spec.priority, spec.sticky);
        }
        return entries;
    }
}
