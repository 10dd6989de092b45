package unnamed;

/**
 * What a {@link Scanner} found in the scanned range.
 */
public interface ScanResult {
}
