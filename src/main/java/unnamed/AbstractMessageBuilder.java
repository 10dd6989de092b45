package unnamed;

/**
 * Base of message builders. A builder changes its own message instance in place.
 */
public abstract class AbstractMessageBuilder {

    /**
     * The message being built. Subclasses cast it to their message type.
     */
    protected Object instance;

    /**
     * The instance is kept as given; every change the builder makes lands on that same object.
     */
    protected AbstractMessageBuilder(Object instance) {
        this.instance = instance;
    }

    /**
     * Called before each change to the instance. The instance is made for this builder alone and
     * never handed out, so it is always mutable and nothing needs copying.
     */
    protected void ensureMutable() {
    }
}
