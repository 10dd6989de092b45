package unnamed;

/**
 * Provides the available persistence implementations.
 */
public abstract class Persistence {

    /**
     * Name string for a data migration.
     */
    public static String DATA_MIGRATION_BUILD_OVERLAYS = "BUILD_OVERLAYS";

    public abstract TargetCache g();

    public abstract BundleCache a();

    public abstract boolean isStarted();

    public abstract void shutdown();

    public abstract void start();

    public abstract void i(String str, Runnable r);

    public abstract Object h(String str, TransactionBody transactionBody);

    public abstract IndexManager e();

    /**
     * Per-user stores take the User. The remote document cache also takes that user's mutation
     * queue.
     */
    public abstract MutationQueue c(User user);

    public abstract RemoteDocumentCache d(User user, MutationQueue mutationQueue);

    public abstract LocalDocuments f();

    public abstract DocumentOverlayCache b(User user);

    public abstract ReferenceDelegate getReferenceDelegate();
}
