package holder;

import android.content.Context;

import review.ReviewManager;
import review.ReviewService;

/**
 * Holds the context of the update check and hands out the one ReviewManager made from it.
 */
public final class ContextHolder {
    public final Context context;
    public ReviewManager manager;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public final synchronized Object get() {
        if (manager == null) {
            manager = new ReviewManager(new ReviewService(context), context);
        }
        return manager;
    }
}
