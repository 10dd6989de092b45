package unnamed;

/**
 * The queue of a user's pending mutations in a {@link Persistence}.
 */
public interface MutationQueue {
}
