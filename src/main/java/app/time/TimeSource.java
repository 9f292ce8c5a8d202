/*
 * Supplies the current time in milliseconds, so callers can swap the clock source.
 */
package app.time;

public interface TimeSource {
  long currentMillis();
}
