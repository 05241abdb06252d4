/*
 * Wraps a non-null Throwable as a failure value; FALLBACK is one shared instance with a fixed
 * message.
 */
package app.core;

public final class Failure {

    public static final Failure FALLBACK = new Failure(new FailureCause("Failure occurred while trying to finish a future.", (byte) 1));

    public final Throwable cause;

    public Failure(Throwable th) {
        th.getClass();
        this.cause = th;
    }
}
