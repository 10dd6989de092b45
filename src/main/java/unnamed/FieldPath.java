package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path to a field in a document, as a list of segments. For example, a.b has segments a and b.
 */
public final class FieldPath {

    public final List<String> segments;

    public FieldPath(List<String> segments) {
        // Copied, then wrapped, so later changes to the caller's list leave this path unchanged.
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /**
     * True if this path's segments begin other's. A path is a prefix of itself.
     */
    public boolean isPrefixOf(FieldPath other) {
        // A longer path is never a prefix; this check also keeps other.segments.get(i) in range
        // below.
        if (segments.size() > other.segments.size()) {
            return false;
        }
        for (int i = 0; i < segments.size(); i++) {
            if (!segments.get(i).equals(other.segments.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FieldPath && segments.equals(((FieldPath) obj).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // Segments joined by dots, for example [a, b] gives a.b.
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            if (builder.length() > 0) {
                builder.append('.');
            }
            builder.append(segment);
        }
        return builder.toString();
    }
}
