package unnamed;

/**
 * Helper class for asserting conditions.
 */
public final class Assertions {

    /**
     * Fail with {@link AssertionError}
     */
    public static AssertionError fail(String format, Object... args) {
        // Always throws. The return type lets callers write "throw fail(...)" so the branch
        // visibly ends. A literal % in format must be written %%.
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /**
     * Fail with {@link AssertionError}
     */
    public static AssertionError fail(Throwable cause, String format, Object... args) {
        String message = "INTERNAL ASSERTION FAILED: " + String.format(format, args);
        throw Errors.newAssertionError(message, cause);
    }

    /**
     * Formats the message only when the condition is false.
     */
    public static void hardAssert(boolean condition, String message, Object... formatObjs) {
        if (!condition) {
            throw fail(message, formatObjs);
        }
    }

    public static <T> T hardAssertNonNull(T obj, String message, Object... formatObjs) {
        if (obj == null) {
            throw fail(message, formatObjs);
        }
        return obj;
    }
}
