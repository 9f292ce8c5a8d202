package review;

import com.google.android.gms.tasks.TaskCompletionSource;

import dispatch.ReviewExecutor;
import errors.ReviewException;

/**
 * Two forms: the request asks the service for packageName's update info and completes result; the
 * dispatch form runs a request on the executor's thread and fails source if it crashes.
 */
public final class ReviewRequestRunnable implements Runnable {
    public final ReviewService service;
    public final ReviewExecutor executor;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final String packageName;
    public final ReviewRequestRunnable request;

    public ReviewRequestRunnable(ReviewService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.service = service;
        this.executor = null;
        this.source = source;
        this.packageName = packageName;
        this.result = result;
        this.request = null;
    }

    public ReviewRequestRunnable(ReviewExecutor executor, TaskCompletionSource source, TaskCompletionSource result, ReviewRequestRunnable request) {
        this.service = null;
        this.executor = executor;
        this.source = source;
        this.packageName = null;
        this.result = result;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request == null) {
            try {
                result.trySetResult(service.requestUpdateInfo(packageName));
            } catch (ReviewException e) {
                source.trySetException(e);
            }
            return;
        }
        try {
            request.run();
        } catch (RuntimeException e) {
            // -100 is the internal error code: the store answered with something unreadable.
            source.trySetException(new ReviewException(-100));
        }
    }
}
