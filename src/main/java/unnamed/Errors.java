package unnamed;

/**
 * Helpers for creating errors.
 */
public final class Errors {

    private Errors() {
    }

    /**
     * Returns a new AssertionError with the given message and cause.
     */
    public static AssertionError newAssertionError(String message, Throwable cause) {
        // Unlike the one-argument constructor, this keeps both a message and a chained cause.
        return new AssertionError(message, cause);
    }
}
