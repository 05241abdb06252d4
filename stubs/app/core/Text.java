package app.core;

// Stand-in for the app's text element (a BasicText over Compose's Text): emits one layout node carrying the
// text, so the text runner prints it. Style, colour, alignment and line limits only affect pixels and are kept
// on the node's modifier chain, not drawn. The other names the files call it by (a, text, render, Text,
// show, draw, label) all run this one element. A null text (a value the caller may lack, e.g. a library playlist's
// description) shows no text.
public class Text {
    private static final int KEY = 0x7e57;

    Text() {
    }

    /** Text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults). */
    public static void text(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                            Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(KEY);
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        Modifier2 full = base.then(new Modifier2.Layout("textStyle", style, color, textAlign, maxLines));
        emit(c, text == null ? full : full.then(new Modifier2.TextContent(text)));
        c.endRestartGroup();
    }

    /** Emits a childless node with modifier (a layout leaf). */
    static void emit(ComposerImpl c, Modifier2 modifier) {
        c.startLayoutNode(modifier);
        c.end(true);
    }

    public static void a(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                         Composer composer, int changed, int defaults) {
        text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }

    public static void render(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                              Composer composer, int changed, int defaults) {
        text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }

    public static void Text(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                            Composer composer, int changed, int defaults) {
        text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }

    public static void show(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                            Composer composer, int changed, int defaults) {
        text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }

    public static void draw(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                            Composer composer, int changed, int defaults) {
        text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }

    public static void label(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                             Composer composer, int changed, int defaults) {
        text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }

    /** LocalHapticFeedback under the name the player files read it by. */
    public static final CompositionLocalKey LocalHaptics = TextComposables.localHaptics;

    /** LocalHapticFeedback under the name the playlist page reads. */
    public static final CompositionLocalKey HAPTIC_KEY = LocalHaptics;
}
