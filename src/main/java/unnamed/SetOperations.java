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
    public final int getDifference_b3I0S0c() {
        // Each getter returns the int code of a SetOperation constant. Callers compare these ints
        // rather than objects.
        return SetOperation.DIFFERENCE;
    }

    /**
     * Gets intersect operation
     */
    public final int getIntersect_b3I0S0c() {
        return SetOperation.INTERSECT;
    }

    /**
     * Gets reverse difference operation
     */
    public final int getReverseDifference_b3I0S0c() {
        return SetOperation.REVERSE_DIFFERENCE;
    }

    /**
     * Gets union operation
     */
    public final int getUnion_b3I0S0c() {
        return SetOperation.UNION;
    }

    /**
     * Gets xor operations
     */
    public final int getXor_b3I0S0c() {
        return SetOperation.XOR;
    }
}
