package unnamed;

/**
 * Creates a {@link Destructured} view of the given value.
 */
public abstract class Destructuring {

    public static Destructured getDestructured(Destructurable $this$destructured) {
        // Each call returns a new Destructured view over the given value.
        return new Destructured($this$destructured);
    }
}
