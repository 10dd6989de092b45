/*
 * Holds a set of field paths and answers whether a given path lies under any of them. Equality,
 * hashing and the text form all come straight from that set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents a set of paths into a Firestore document.
 */
public final class FieldMask {

    public static FieldMask EMPTY = fromSet(new HashSet());

    public final Set<FieldPath> paths;

    /**
     * Stores the given set itself, not a copy, so later changes to that set show through the mask.
     */
    public FieldMask(Set<FieldPath> paths) {
        this.paths = paths;
    }

    public static FieldMask fromSet(Set<FieldPath> fieldNames) {
        return new FieldMask(fieldNames);
    }

    /**
     * Scans the paths and returns true as soon as one is a prefix of fieldPath, so an empty mask
     * covers nothing.
     */
    public boolean covers(FieldPath fieldPath) {
        for (FieldPath path : this.paths) {
            if (path.isPrefixOf(fieldPath)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FieldMask.class != obj.getClass()) {
            return false;
        }
        return this.paths.equals(((FieldMask) obj).paths);
    }

    public Set<FieldPath> getMask() {
        return this.paths;
    }

    @Override
    public int hashCode() {
        return this.paths.hashCode();
    }

    @Override
    public String toString() {
        return "FieldMask{mask=" + this.paths.toString() + "}";
    }
}
