package app.core;

// Stand-in for the app's pill button under the obfuscated name some files call (h).
public final class bw0 {
    private bw0() {
    }

    public static void h(String label, Object modifier, Object icon, Object colors, Callback onClick,
                         boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        Button.pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults);
    }
}
