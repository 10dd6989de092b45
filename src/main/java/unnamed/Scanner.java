package unnamed;

/**
 * A simple scanner that works with CharSequence objects.
 */
public interface Scanner {

    /**
     * Scans the given char sequence between the specified offsets.
     *
     * @param input A {@code CharSequence} to be scanned.
     * @param start The index of this sequence to start scanning.
     * @param end   The index of this sequence to stop scanning.
     * @return A {@code ScanResult} object
     */
    ScanResult scan(CharSequence input, int start, int end);
}
