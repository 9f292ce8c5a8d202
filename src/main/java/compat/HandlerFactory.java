package compat;

import android.os.Handler;
import android.os.Looper;

/**
 * API 28+ form of TaskExecutor.createHandler.
 */
public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
