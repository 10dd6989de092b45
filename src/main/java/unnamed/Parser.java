package unnamed;

/**
 * A simple parser that works with {@link ParseInput} and {@link ParseOutput} objects.
 */
public interface Parser {

    /**
     * Parses the given input and writes the parsed information to the output.
     *
     * @param input   The object from which data is being read.
     * @param output  The object to which data is being written.
     */
    void parse(ParseInput input, ParseOutput output);
}
