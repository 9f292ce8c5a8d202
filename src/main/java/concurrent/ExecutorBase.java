package concurrent;

/**
 * Common base of AppComponent and TaskExecutor.
 */
public abstract class ExecutorBase {
}
