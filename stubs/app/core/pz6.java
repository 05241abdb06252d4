package app.core;

// Stand-in for Compose's WindowInsetsHolder under its raw name: c(composer) is WindowInsetsHolder.current, whose n
// is the navigation bars' insets (InsetsPadding names them).
public final class pz6 {
    private static final pz6 CURRENT = new pz6();

    public final String n = InsetsPadding.navigationBars;

    private pz6() {
    }

    public static pz6 c(Object composer) {
        return CURRENT;
    }
}
