package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map whose entries are provided by an iterator.
 */
public abstract class IteratorBackedMap extends AbstractMap {

    @Override
    public abstract int size();

    /**
     * Returns an iterator over the entries in the map.
     */
    public abstract Iterator entryIterator();

    @Override
    public void clear() {
        // Clears by removing entries one by one through the iterator, so that iterator must
        // support remove.
        Iterator entryIterator = entryIterator();
        Preconditions.checkNotNull(entryIterator);
        while (entryIterator.hasNext()) {
            entryIterator.next();
            entryIterator.remove();
        }
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        // Each call returns a new view backed by this map.
        return new EntrySetView(this);
    }
}
