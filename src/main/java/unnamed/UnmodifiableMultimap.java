/*
 * Read-only wrapper over a NavigableBiMap: mutating calls throw UnsupportedOperationException, and
 * reads pass to the decorated map. The returned key set, entry set, values and sub-map view are
 * wrapped too, so they can't be used to change it. The static factory skips wrapping for maps
 * already marked Unmodifiable. Custom serialization writes the held map after the default fields
 * and reads it back in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of Multimap that does not allow changes to the multimap
 */
public final class
UnmodifiableMultimap< Key, Val >
        extends MultimapDecorator< Key, Val >
        implements Unmodifiable, Serializable {
    private static final long serialVersionUID = 8136428161720526266L;


    public UnmodifiableMultimap ( NavigableBiMap< ? extends Key, ? extends Val > delegate ) {
        // The cast drops the wildcards; since every mutator throws, only values already in the
        // delegate are ever returned.
        super( ( NavigableBiMap< Key, Val > ) delegate );
    }




    /**
     * Returns an unmodifiable multimap view, returning {@code delegate} itself if it's already unmodifiable
     */
    public static < Key, Val > NavigableBiMap< Key, Val >
    unmodifiableMultimap ( NavigableBiMap< ? extends Key, ? extends Val > delegate ) {
        return
                ( ( delegate instanceof Unmodifiable ) ? ( NavigableBiMap< Key, Val > ) delegate
                                                       : new UnmodifiableMultimap< Key, Val >( delegate ) );
    }


    private void readObject ( ObjectInputStream stream ) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // Must read exactly what writeObject wrote, in the same order, after the default fields.
        map = ( Map ) stream.readObject();
    }


    private void writeObject ( ObjectOutputStream stream ) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject( map );
    }

    @Override public void clear () {throw new UnsupportedOperationException();}


    @Override
    public Set< Map.Entry< Key, Val > >
    entrySet () {
        return UnmodifiableEntrySet.wrap( super.entrySet() );
    }

    @Override
    public Set< Key >
    keySet () {
        return UnmodifiableSet.wrap( super.keySet() );
    }

    @Override
    public Val
    put ( final Key key, final Val value ) {throw new UnsupportedOperationException();}

    @Override public void putAll ( final Map< ? extends Key, ? extends Val > map ) {throw new UnsupportedOperationException();}

    @Override
    public Val
    remove ( final Object o ) {throw new UnsupportedOperationException();}


    @Override public Collection< Val > values () {
        return UnmodifiableCollection.wrap( super.values() );
    }

    @Override public SubMapView< Key, Val > getView () {
        // Wraps the decorated map's view so sub-map access can't get around the read-only guard.
        return UnmodifiableSubMapView.wrap( decorated().getView() );
    }
}
