package app.core;

// Stand-in for kotlin's require(...) failure helper under the name the files use.
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A script function's argument count check (ScriptObject's hasOwnProperty): at least count arguments. */
    public static void check(int count, String function, java.util.List<?> args) {
        if (args.size() < count) {
            ScriptErrors.fail(function + " needs " + count + " argument" + (count == 1 ? "" : "s"));
        }
    }
}
