package permission;

import android.content.Context;

/**
 * Holds the context whose notification permission is checked.
 */
public final class PermissionHost {
    public final Context context;

    public PermissionHost(Context context) {
        this.context = context;
    }
}
