package updates;

import android.app.PendingIntent;

/**
 * Result of the update check: status 2 means an update is available and intent opens it, 1 means
 * none.
 */
public final class UpdateInfo {
    public final int status;
    public final PendingIntent intent;
    public boolean flowStarted;

    public UpdateInfo(int status, PendingIntent intent) {
        this.status = status;
        this.intent = intent;
    }
}
