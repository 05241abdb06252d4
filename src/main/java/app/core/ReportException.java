/*
 * Checked exception that carries only a message string to its caller.
 */
package app.core;

public final class ReportException extends Exception {
    public ReportException(String message) {
        super(message);
    }
}
