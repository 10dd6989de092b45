package unnamed;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * Returns prefix followed by value in decimal.
     */
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
