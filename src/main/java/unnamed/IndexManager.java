package unnamed;

/**
 * Manages the indexes of a {@link Persistence}.
 */
public interface IndexManager {
}
