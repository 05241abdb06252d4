package app.core;

// Stand-in for androidx.compose.foundation's press indication and clickable under the names some files call:
// the indication only draws (kept out here), clickable makes the node a control the text runner presses.
public final class Indications {
    /** LocalTouchMode-like flag the click takes (true while the screen is touched, not keyed). */
    public static final CompositionLocalKey localTouchMode = new CompositionLocalKey(() -> Boolean.TRUE);

    /** The default press ripple (ripple()); it only draws. */
    public static final RippleIndication DEFAULT = new RippleIndication();

    private Indications() {
    }

    /** ripple(): the default press ripple, an indication that only draws (nothing is drawn here). */
    public static Object ripple() {
        return RIPPLE;
    }

    private static final Object RIPPLE = new Object();

    /** remember { MutableInteractionSource() }. */
    public static PressSource rememberPressSource(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new PressSource();
            c.updateRememberedValue(remembered);
        }
        return (PressSource) remembered;
    }

    /** Modifier.indication(...): the highlight drawn on press; nothing is drawn here. */
    public static Modifier2 indication(Modifier2 modifier, Object shape, InputKind kind, PressSource source, long color,
                                       Object first, Object second, Object composer, int changed, int defaults) {
        return modifier;
    }

    /** Modifier.clickable(interactionSource, indication = null, enabled, role, onClick). */
    public static Modifier2 clickable(Modifier2 modifier, PressSource source, boolean touchMode, boolean keyed, Callback onClick) {
        return Modifier2.clickable(modifier, true, null, onClick);
    }
}
