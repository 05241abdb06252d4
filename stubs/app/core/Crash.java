package app.core;

// Stand-in for the Kotlin runtime's failure helpers (unreachable code, unexpected null) under the name the files use.
public final class Crash {
    private Crash() {
    }

    public static RuntimeException fail() {
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }

    public static RuntimeException reportNull(String message) {
        throw new NullPointerException(message);
    }
}
