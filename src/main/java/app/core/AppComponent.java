/*
 * Lazily created, process-wide singleton that holds the TaskExecutor, whose thread pool
 * DispatchExecutor mode 0 hands work to.
 */
package app.core;

import concurrent.ExecutorBase;

public final class AppComponent extends ExecutorBase {
  public static final DispatchExecutor mainExecutor = new DispatchExecutor(0);
  public static volatile AppComponent instance;
  public final TaskExecutor taskExecutor;

  public AppComponent() {
    taskExecutor = new TaskExecutor();
  }

  /**
   * Double-checked locking. The volatile field lets later calls skip the lock, and the re-check
   * inside it keeps two threads from both creating an instance.
   */
  public static AppComponent getInstance() {
    if (instance != null) {
      return instance;
    }
    synchronized (AppComponent.class) {
      if (instance == null) {
        instance = new AppComponent();
      }
      return instance;
    }
  }
}
