/*
 * Checked exception that carries only a message.
 */
package app.core;

public final class FailureException extends Exception {
  public FailureException(String message) {
    super(message);
  }
}
