/*
 * Owns a fixed pool of four threads built by PoolThreadFactory. It also offers a helper that
 * builds a Handler for a given looper whose messages are asynchronous where the platform allows.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import concurrent.ExecutorBase;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor extends ExecutorBase {
  public final ExecutorService executorService;
  public final Object lock;
  public volatile Handler mainHandler;

  public TaskExecutor() {
    lock = new Object();
    executorService = Executors.newFixedThreadPool(4, new PoolThreadFactory());
  }

  public static Handler createHandler(Looper looper) {
    // From API 28 the public createAsync is used. Earlier versions call the three-argument
    // constructor by reflection with async set to true. Any reflection failure falls back to an
    // ordinary synchronous Handler on the same looper.
    if (Build.VERSION.SDK_INT >= 28) {
      return Handler.createAsync(looper);
    }
    try {
      // Older platforms only expose the async flag through a hidden constructor
      return (Handler)
          Handler.class
              .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
              .newInstance(looper, null, true);
    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
      return new Handler(looper);
    } catch (InvocationTargetException e) {
      return new Handler(looper);
    }
  }
}
