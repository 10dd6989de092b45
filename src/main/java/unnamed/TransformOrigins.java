package unnamed;

/**
 * Packs the x and y pivot fractions into a transform origin value, x in the high 32 bits.
 */
public abstract class TransformOrigins {

    public static final long TransformOrigin(float f, float f2) {
        // The mask on f2 keeps sign extension from filling the high half. For example, 0.5f and
        // 0.5f give 0x3F0000003F000000.
        return TransformOriginValue.constructor_impl(((((long) Float.floatToRawIntBits(f)) << 32) & -4294967296L) | ((long) (Float.floatToRawIntBits(f2) & 4294967295L)));
    }
}
