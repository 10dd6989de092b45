package unnamed;

/**
 * Packs the x and y pivot fractions into a transform origin value, x in the high 32 bits.
 */
public abstract class TransformOrigins {

    public static final long TransformOrigin(float pivotFractionX, float pivotFractionY) {
        // The mask on pivotFractionY keeps sign extension from filling the high half. For example,
        // 0.5f and 0.5f give 0x3F0000003F000000.
        return TransformOriginValue.constructor_impl(((((long) Float.floatToRawIntBits(pivotFractionX)) << 32) & 0xFFFFFFFF00000000L) | (Float.floatToRawIntBits(pivotFractionY) & 0xFFFFFFFFL));
    }
}
