package app.core;

// Stand-in for Compose's Modifier.windowInsetsPadding(systemBars) followed by padding(dp): kept clear of the system bars
// (this runtime lays out nothing, so the inset is kept in the chain), then padded by dp on every side.
public final class WindowInsetModifiers {
    private WindowInsetModifiers() {
    }

    public static Modifier2 inset(Modifier2 base, float dp) {
        return Padding.padding(Modifier2.orEmpty(base).then(new Modifier2.Layout("systemBarsPadding")), dp);
    }
}
