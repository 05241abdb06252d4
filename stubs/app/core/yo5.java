package app.core;

// Stand-in for Kotlin's Result.Failure under its raw name: a failed result's exception.
public final class yo5 {
    public final Throwable a;

    public yo5(Throwable exception) {
        this.a = exception;
    }
}
