/*
 * An abstract storage layer. It declares the lifecycle (start, isStarted, shutdown), transactions,
 * and accessors for caches, queues and managers, several of them keyed by User.
 */
package unnamed;

/**
 * Provides the available persistence implementations.
 */
public abstract class Persistence {

    public static String DATA_MIGRATION_BUILD_OVERLAYS = "BUILD_OVERLAYS";

    public abstract TargetCache getTargetCache();

    public abstract BundleCache getBundleCache();

    public abstract boolean isStarted();

    public abstract void shutdown();

    public abstract void start();

    public abstract void runTransaction(String action, Runnable operation);

    /**
     * This overload is for bodies that produce a value. The Runnable form above returns nothing.
     */
    public abstract Object runTransaction(String action, TransactionBody operation);

    public abstract IndexManager getIndexManager();

    public abstract MutationQueue getMutationQueue(User user);

    public abstract RemoteDocumentCache getRemoteDocumentCache(User user, MutationQueue mutationQueue);

    public abstract LocalDocuments getLocalDocuments();

    public abstract DocumentOverlayCache getDocumentOverlayCache(User user);

    public abstract ReferenceDelegate getReferenceDelegate();
}
