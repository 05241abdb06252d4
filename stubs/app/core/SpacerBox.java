package app.core;

// Stand-in for Compose's Spacer(modifier) under the name the drawable painter (PreferencesCodec.paintDrawable) calls: ComposeUtils.spacer.
public final class SpacerBox {
    private SpacerBox() {
    }

    public static void render(Modifier2 modifier, Object composer, int changed) {
        ComposeUtils.spacer(composer, modifier);
    }
}
