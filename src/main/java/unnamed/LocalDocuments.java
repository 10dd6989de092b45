package unnamed;

/**
 * Gives the local view of documents in a {@link Persistence}.
 */
public interface LocalDocuments {
}
