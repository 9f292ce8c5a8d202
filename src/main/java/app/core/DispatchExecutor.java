/*
 * Executor whose mode decides where work runs. Mode 0 queues it on the shared four-thread pool;
 * any other mode runs it at once on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
  public final int mode;

  public DispatchExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (mode) {
      case 0:
        // Hand the work to the shared thread pool
        AppComponent.getInstance().taskExecutor.executorService.execute(runnable);
        return;
      default:
        runnable.run();
        return;
    }
  }
}
