package app.core;

// Stand-in for the app's action button under the obfuscated name some files call (a): label, onClick, modifier,
// primary (the highlighted one of a pair), composer, changed, defaults; Button.pillButton draws it.
public final class dh2 {
    private dh2() {
    }

    public static void a(String label, Callback onClick, Object modifier, boolean primary, Object composer, int changed,
                         int defaults) {
        Button.pillButton(label, modifier, null, null, onClick, primary, true, (Composer) composer, changed, defaults);
    }
}
