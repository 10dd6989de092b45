package unnamed;

/**
 * Stores a user's document overlays in a {@link Persistence}.
 */
public interface DocumentOverlayCache {
}
