package unnamed;

/**
 * The work a {@link Persistence} runs inside one transaction.
 */
public interface TransactionBody {
}
