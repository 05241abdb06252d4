package app.core;

// Stand-in for Compose's composite-key-hash step under its raw name: p sets the node's key hash and closes the step (Floats.setInt).
public final class wa5 {
    private wa5() {
    }

    public static void p(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        Floats.setInt(hash, composer, key, target);
    }
}
