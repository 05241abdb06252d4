package app.core;

// Stand-in under an obfuscated name for the window-insets padding a full-screen frame takes (n0 with the
// insets o, the system bars); InsetsPadding keeps it on the chain. A is a null check (Guava's checkNotNull).
public final class u42 {
    public static final String o = InsetsPadding.navigationBars;

    private u42() {
    }

    public static Modifier2 n0(gc4 base, Object insets) {
        return InsetsPadding.windowInsetsPadding((Modifier2) base, insets);
    }

    public static Object A(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
