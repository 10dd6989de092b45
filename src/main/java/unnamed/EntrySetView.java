package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entry set of an {@link IteratorBackedMap}, read through the map's entry iterator.
 */
public final class EntrySetView extends AbstractSet<Map.Entry<Object, Object>> {

    public final IteratorBackedMap map;

    /**
     * The view keeps the map itself; size and iteration ask it at each call.
     */
    public EntrySetView(IteratorBackedMap map) {
        this.map = map;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return map.entryIterator();
    }

    @Override
    public int size() {
        // The size comes from the map, without walking the entry iterator.
        return map.size();
    }
}
