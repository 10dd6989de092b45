/*
 * Wraps an int level in which 0 to 3 stand for None, Low, Medium and High. The static methods work
 * on the raw int, so the level can be used without a wrapper object. The instance methods delegate
 * to them.
 */
package unnamed;

/**
 * Priority level: None, Low, Medium or High.
 */
public final class Priority {

    public static final PriorityCompanion Companion = new PriorityCompanion(null);
    public final int value;
    public static final int NONE = constructor_impl(0);
    public static final int LOW = constructor_impl(1);
    public static final int MEDIUM = constructor_impl(2);
    public static final int HIGH = constructor_impl(3);

    public static final Priority box_impl(int i) {
        return new Priority(i);
    }

    /**
     * Returns the int unchanged and does no range check.
     */
    public static int constructor_impl(int i) {
        return i;
    }

    /**
     * Matches only Priority instances, so an Integer holding the same number is not equal.
     */
    public static boolean equals_impl(int i, Object obj) {
        if (!(obj instanceof Priority)) {
            return false;
        }
        return i == ((Priority) obj).unbox_impl();
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    /**
     * Checks the four known levels in order. For example, 2 gives "Medium", and any value outside
     * 0 to 3 gives "Unknown".
     */
    public static String toString_impl(int i) {
        return equals_impl0(i, NONE) ? "None" : equals_impl0(i, LOW) ? "Low" : equals_impl0(i, MEDIUM) ? "Medium" : equals_impl0(i, HIGH) ? "High" : "Unknown";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public Priority(int i) {
        this.value = i;
    }

    public final int unbox_impl() {
        return this.value;
    }
}
