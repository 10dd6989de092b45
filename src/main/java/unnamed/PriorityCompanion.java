package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion of {@link Priority}. The marker only tells this constructor apart; pass null.
 */
public final class PriorityCompanion {

    /**
     * The body ignores the marker; the companion holds no state.
     */
    public PriorityCompanion(DefaultConstructorMarker marker) {
    }
}
