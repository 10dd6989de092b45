// Stand-in for a shrunk library class (com.google.common.collect.e1) that no package serves.
// Own code, written from its callers.
package com.google.common.collect;

/**
 * An entry of a hashed map holding its key and hash, chained to the next entry of its bucket.
 */
public abstract class e1 {

    public final Object key;
    public final int hash;

    public e1(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    /**
     * Returns the next entry in the same bucket, or null.
     */
    public abstract e1 getNext();
}
