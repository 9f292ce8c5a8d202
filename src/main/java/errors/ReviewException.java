package errors;

/**
 * Failure of the update check; errorCode -9 means no service, -10 an unknown package, -100 an
 * internal error.
 */
public final class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode) {
        super("Update check failed: error " + errorCode);
        this.errorCode = errorCode;
    }
}
