/*
 * Unchecked exception that carries a message together with its underlying cause.
 */
package app.task;

public final class WrappedException extends RuntimeException {
  public WrappedException(String message, Throwable cause) {
    super(message, cause);
  }
}
