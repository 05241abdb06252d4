package app.core;

// Stand-in for Compose's Updater under its raw name (the node update steps of a layout node): c is set(key, value), b the step after the key hash (Updater.reconcile).
public final class uy6 {
    private uy6() {
    }

    public static void c(Composer composer, Key2 key, Object value) {
        Updater.set(composer, key, value);
    }

    public static void c(Composer composer, hi key, Object value) {
        Updater.set(composer, (Key2) key, value);
    }

    public static void b(Composer composer) {
        Updater.reconcile(composer);
    }
}
