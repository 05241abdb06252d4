package app.core;

// Stand-in for Compose material's Text(text, style, modifier, color, overflow, maxLines) under the name HomeScreenKt
// shows its rows' text by: Text's.
public final class TextLabel {
    private TextLabel() {
    }

    public static void show(String text, Object style, Object modifier, long color, Object overflow, int maxLines, Composer composer,
            int changed, int defaults) {
        Text.text(text, style, modifier, color, null, maxLines, composer, 0, 0);
    }

    /** LocalHapticFeedback under the name HomeScreenKt's recent searches read it by. */
    public static final CompositionLocalKey THEME_LOCAL = Text.LocalHaptics;
}
