/*
 * Adds a next link, fixed at construction and returned by getNext, so instances can form a chain.
 */
package unnamed;

import com.google.common.collect.e1;

public final class ChainedEntry extends e1 {

    public final e1 next;

    @Override
    public e1 getNext() {
        return next;
    }

    public ChainedEntry(Object key, int hash, e1 next) {
        super(key, hash);
        this.next = next;
    }
}
