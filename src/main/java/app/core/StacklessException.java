package app.core;

import org.jetbrains.annotations.NotNull;

/**
 * A cheap-to-construct [Exception] that drops its stack trace entirely.
 *
 * The stack trace is never computed because [fillInStackTrace] only sets an
 * empty stack trace.
 */
public final class StacklessException extends Exception {
   @Override
    @NotNull public final synchronized Throwable fillInStackTrace() {
    this.setStackTrace(new StackTraceElement[0]);
    // Returns this same object, as Throwable's contract for this method expects.
    return this;
   }
}
