package unnamed;

/**
 * Tracks which documents are still referenced in a {@link Persistence}.
 */
public interface ReferenceDelegate {
}
