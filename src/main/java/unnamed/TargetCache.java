package unnamed;

/**
 * Stores the query targets of a {@link Persistence}.
 */
public interface TargetCache {
}
