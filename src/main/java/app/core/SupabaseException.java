/*
 * Checked exception that carries a message and, optionally, a cause.
 */
package app.core;

public final class SupabaseException extends Exception {
    public SupabaseException(String str) {
        super(str);
    }

    public SupabaseException(String str, Throwable th) {
        super(str, th);
    }
}
