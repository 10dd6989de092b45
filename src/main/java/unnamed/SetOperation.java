package unnamed;

/**
 * The int codes of the operations that combine two sets.
 */
public final class SetOperation {

    /**
     * Used as plain ints, so these exact values 0 to 4 matter.
     */
    public static final int DIFFERENCE = 0;
    public static final int INTERSECT = 1;
    public static final int UNION = 2;
    public static final int XOR = 3;
    public static final int REVERSE_DIFFERENCE = 4;

    private SetOperation() {
    }
}
