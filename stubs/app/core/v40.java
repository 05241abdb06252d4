package app.core;

// Stand-in under an obfuscated name for two pieces the files reach through it: the app's text element (a, the
// one Text runs) and Compose's LocalHapticFeedback (a_3, the screen's HapticFeedbackHelper).
public final class v40 {
    public static final CompositionLocalKey a_3 = TextComposables.localHaptics;

    private v40() {
    }

    public static void a(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                         Composer composer, int changed, int defaults) {
        Text.a(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }
}
