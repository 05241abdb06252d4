package app.core;

// Stand-in for kotlin.ResultKt.throwOnFailure under the name some coroutine bodies call it by: a failed resume
// result rethrows its exception, any other value passes.
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
