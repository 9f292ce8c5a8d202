package review;

/**
 * Keeps the process-wide ReviewClient; MainActivity creates it under this class's lock.
 */
public final class ReviewManagerFactory {
    public static ReviewClient sharedInstance;
}
