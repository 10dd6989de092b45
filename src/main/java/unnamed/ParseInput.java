package unnamed;

/**
 * The object a {@link Parser} reads from.
 */
public interface ParseInput {
}
