/*
 * Implements the raw Set interface by passing each method to the set that delegateSet() returns,
 * calling delegateSet() again on every operation. Subclasses supply the delegate methods and
 * override only the operations that need other behaviour. Results, exceptions and views such as
 * the iterator come straight from the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A set that forwards every call to {@link #delegateSet()}. Subclasses override the calls they
 * change.
 */
public abstract class ForwardingSet implements Set {

    public abstract Object delegate();

    public abstract Collection delegateCollection();

    /**
     * This is called once per operation, so a subclass may return a different set over time, and
     * later calls follow the new set.
     */
    public abstract Set delegateSet();

    @Override
    public int size() {
        return delegateSet().size();
    }

    @Override
    public boolean isEmpty() {
        return delegateSet().isEmpty();
    }

    @Override
    public boolean contains(Object obj) {
        return delegateSet().contains(obj);
    }

    @Override
    public Iterator iterator() {
        // The delegate's own iterator is returned, so its remove() changes the delegate directly
        // and does not pass through this class's remove.
        return delegateSet().iterator();
    }

    @Override
    public Object[] toArray() {
        return delegateSet().toArray();
    }

    @Override
    public Object[] toArray(Object[] array) {
        return delegateSet().toArray(array);
    }

    @Override
    public boolean add(Object obj) {
        return delegateSet().add(obj);
    }

    @Override
    public boolean remove(Object obj) {
        return delegateSet().remove(obj);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return delegateSet().containsAll(collection);
    }

    @Override
    public boolean addAll(Collection collection) {
        return delegateSet().addAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return delegateSet().retainAll(collection);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return delegateSet().removeAll(collection);
    }

    @Override
    public void clear() {
        delegateSet().clear();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first, so a set equals itself without asking the delegate. Otherwise
        // equality, like hashCode, follows the delegate's.
        return obj == this || delegateSet().equals(obj);
    }

    @Override
    public int hashCode() {
        return delegateSet().hashCode();
    }

    @Override
    public String toString() {
        return delegateSet().toString();
    }
}
