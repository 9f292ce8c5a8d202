package review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import dispatch.ReviewExecutor;
import errors.ReviewException;
import logging.ReviewLogger;
import store.StoreUpdateService;
import updates.UpdateInfo;

/**
 * Asks the store for the newest version code of a package and compares it with the installed one.
 */
public final class ReviewService {
    public static final ReviewLogger logger = new ReviewLogger("AppUpdateService");
    public final Context context;
    public final ReviewExecutor executor;

    public ReviewService(Context context) {
        this.context = context;
        this.executor = new ReviewExecutor();
    }

    /**
     * Status 2 with a PendingIntent to the store page when the store has a newer version, else 1.
     */
    public final UpdateInfo requestUpdateInfo(String packageName) throws ReviewException {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new ReviewException(-10);
        }
        if (StoreUpdateService.versionCodeFor(packageName) <= installed) {
            return new UpdateInfo(1, null);
        }
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        return new UpdateInfo(2, PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE));
    }
}
