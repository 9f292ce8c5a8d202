/*
 * Reports whether the context holds the POST_NOTIFICATIONS permission.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether POST_NOTIFICATIONS is granted.
 */
public final class PermissionChecker {
    public static boolean hasPermission(Context context) {
        // True only for PERMISSION_GRANTED; a denied result gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }
}
