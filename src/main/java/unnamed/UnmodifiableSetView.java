/*
 * A set view over a wrapped set that rejects add and addAll with UnsupportedOperationException.
 * All three delegate accessors return the same wrapped set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * An unmodifiable set view.
 */
public final class UnmodifiableSetView extends ForwardingSet {

    public final Set set;

    /**
     * Basic constructor.
     *
     * @param set The set to decorate.
     */
    public UnmodifiableSetView(Set set) {
        // Keeps the given set itself, so later changes to it are visible through this view.
        this.set = set;
    }

    @Override
    public final Collection delegateCollection() {
        return this.set;
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set delegateSet() {
        return this.set;
    }

    @Override
    public final Object delegate() {
        return this.set;
    }
}
