package app.core;

// Stand-in for a script interpreter's error step (ScriptObject): the script fails with the message.
public final class ScriptErrors {
    private ScriptErrors() {
    }

    public static RuntimeException fail(String message) {
        throw new IllegalStateException(message);
    }
}
