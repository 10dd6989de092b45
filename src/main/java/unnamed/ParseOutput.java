package unnamed;

/**
 * The object a {@link Parser} writes the parsed information to.
 */
public interface ParseOutput {
}
