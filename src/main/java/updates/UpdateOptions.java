package updates;

/**
 * How the update flow runs; the default is the immediate (full-screen) flow, type 1.
 */
public final class UpdateOptions {
    public final int updateType;

    public UpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    public static UpdateOptions defaultOptions() {
        return new UpdateOptions(1);
    }
}
