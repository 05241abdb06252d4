package app.core;

// Stand-in for the glass surface renderer (blurred backdrop, tint, press feedback): the surface is kept in the
// modifier chain without drawing; pressable makes it a button that runs its action.
public final class GlassEffects {
    /** Whether the screen is drawn dark; nothing above the screens provides it, so it reads false. */
    public static final CompositionLocalKey localDarkTheme = new CompositionLocalKey(() -> Boolean.FALSE);
    /** The backdrop glass surfaces sample; none without a renderer. */
    public static final CompositionLocalKey localBackdrop = new CompositionLocalKey(null);
    /** The glass mode (UiCapability); AppContent provides the Feel settings' Glass. */
    public static final CompositionLocalKey localGlassMode = new CompositionLocalKey(null);

    private GlassEffects() {
    }

    /** A press tracker remembered in the composition. */
    public static PressState rememberPressState(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new PressState();
            c.updateRememberedValue(remembered);
        }
        return (PressState) remembered;
    }

    /** The glass surface of shape over base (kept in the chain; not drawn). */
    public static Modifier2 glassSurface(Modifier2 base, Object shape, GlassRole role, PressState pressState, long tintColor,
            Object tint, DrawBehavior backdrop, Object composer, int changed, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("glass", shape, role));
    }

    /** Makes base a button that runs onClick (the renderer would show press feedback on pressState; option is its own). */
    public static Modifier2 pressable(Modifier2 base, PressState pressState, boolean darkTheme, boolean option, ClickAction onClick) {
        return Modifier2.orEmpty(base).then(new Modifier2.Clickable(onClick, true, null));
    }
}
