package unnamed;

/**
 * A transform origin packed into a long: the x pivot fraction in the high 32 bits, y in the low.
 */
public final class TransformOriginValue {

    private TransformOriginValue() {
    }

    /**
     * Returns the packed value unchanged; the long is the transform origin.
     */
    public static long constructor_impl(long packedValue) {
        // Any long is accepted; neither half is range-checked.
        return packedValue;
    }
}
