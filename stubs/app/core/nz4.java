package app.core;

// Stand-in for kotlin.ResultKt under the obfuscated name some coroutine bodies call (Q is throwOnFailure).
public final class nz4 {
    private nz4() {
    }

    public static void Q(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
