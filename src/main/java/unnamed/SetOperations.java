package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents a list of operations of a set
 */
public final class SetOperations {

    public SetOperations(DefaultConstructorMarker marker) {
    }

    /**
     * Gets difference operation
     */
    public final int getDifference() {
        // Each getter returns the int code of a SetOperation constant. Callers compare these ints
        // rather than objects.
        return SetOperation.DIFFERENCE;
    }

    /**
     * Gets intersect operation
     */
    public final int getIntersect() {
        return SetOperation.INTERSECT;
    }

    /**
     * Gets reverse difference operation
     */
    public final int getReverseDifference() {
        return SetOperation.REVERSE_DIFFERENCE;
    }

    /**
     * Gets union operation
     */
    public final int getUnion() {
        return SetOperation.UNION;
    }

    /**
     * Gets xor operations
     */
    public final int getXor() {
        return SetOperation.XOR;
    }
}
