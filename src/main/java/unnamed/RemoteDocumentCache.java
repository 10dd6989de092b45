package unnamed;

/**
 * Stores the documents last read from the backend.
 */
public interface RemoteDocumentCache {
}
