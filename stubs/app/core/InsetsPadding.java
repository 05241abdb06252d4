package app.core;

// Stand-in for Compose's window-insets padding (Modifier.windowInsetsPadding and the WindowInsets of the
// status and navigation bars). The runtime lays out without system bars, so the padding is kept on the
// modifier chain only.
public final class InsetsPadding {
    public static final String statusBars = "statusBars";
    public static final String systemBars = "systemBars";
    public static final String navigationBars = "navigationBars";

    private InsetsPadding() {
    }

    public static Modifier2 windowInsetsPadding(Modifier2 base, Object insets) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("insetsPadding", insets));
    }
}
