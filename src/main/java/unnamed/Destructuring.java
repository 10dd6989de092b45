package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.MatchResult.Destructured;

/**
 * Creates a {@link Destructured} view of the given value.
 */
public abstract class Destructuring {

    public static Destructured getDestructured(MatchResult match) {
        // Each call returns a new Destructured view over the given value.
        return new Destructured(match);
    }
}
