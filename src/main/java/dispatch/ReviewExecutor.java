package dispatch;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.TaskExecutor;

/**
 * Runs update requests one after another on its own background thread.
 */
public final class ReviewExecutor {
    public Handler handler;

    public final synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AppUpdateService");
            thread.start();
            handler = TaskExecutor.createHandler(thread.getLooper());
        }
        return handler;
    }
}
