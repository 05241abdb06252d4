package app.core;

// Stand-in for small helpers the player files call under this name: string concatenation and closing the
// nodes and groups opened last (each argument one end, true for a node).
public final class Helpers {
    private Helpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        ComposerImpl c = (ComposerImpl) composer;
        c.end(first);
        c.end(second);
        c.end(third);
    }
}
