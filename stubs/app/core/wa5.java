package app.core;

// Stand-in for Compose's composite-key-hash step under its raw name: p sets the node's key hash and closes the step (Floats.setInt); j is a number-then-text template.
public final class wa5 {
    private wa5() {
    }

    /** The number followed by the text (a string template, "720" + "p"). */
    public static String j(int value, String suffix) {
        return value + suffix;
    }

    public static void p(int hash, ComposerImpl composer, hi key, ComposerImpl target) {
        Floats.setInt(hash, composer, (Key2) key, target);
    }

    public static void p(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        Floats.setInt(hash, composer, key, target);
    }
}
