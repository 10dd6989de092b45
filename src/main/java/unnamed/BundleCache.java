package unnamed;

/**
 * Stores the loaded bundles of a {@link Persistence}.
 */
public interface BundleCache {
}
