package unnamed;

/**
 * The user whose data a {@link Persistence} store holds.
 */
public class User {
}
