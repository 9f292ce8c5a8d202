package review;

import android.content.Context;

/**
 * Pairs the update service with the context whose package is checked.
 */
public final class ReviewManager {
    public final ReviewService service;
    public final Context context;

    public ReviewManager(ReviewService service, Context context) {
        this.service = service;
        this.context = context;
    }
}
