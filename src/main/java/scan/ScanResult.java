package scan;

/**
 * The text read from a scanned code.
 */
public final class ScanResult {
    public final String rawValue;

    public ScanResult(String rawValue) {
        this.rawValue = rawValue;
    }
}
