/*
 * Single-method contract for work that produces a result when execute() is called.
 */
package app.task;

public interface Task {
  Object execute();
}
