package unnamed;

/**
 * Read access to a value message or its builder.
 */
public interface ValueOrBuilder {

    /**
     * The current value, whether read from the message or a builder.
     */
    long getValue();
}
