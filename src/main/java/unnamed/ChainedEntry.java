package unnamed;

/**
 * Entry that links to the following entry given at construction.
 */
public final class ChainedEntry extends com.google.common.collect.e1 {

    public final com.google.common.collect.e1 next;

    @Override
    public com.google.common.collect.e1 getNext() {
        return next;
    }

    public ChainedEntry(Object key, int hash, com.google.common.collect.e1 next) {
        super(key, hash);
        this.next = next;
    }
}
