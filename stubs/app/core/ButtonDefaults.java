package app.core;

// Stand-in for the placeholder styling of a button-shaped block (the empty states' loading button): its
// background in the given shape; color 0 (defaults bit 4) takes the surface colour.
public final class ButtonDefaults {
    /** The backdrop glass surfaces blur (none unless a screen provides one). */
    public static final CompositionLocalKey LocalDrawBehavior = new CompositionLocalKey(() -> null);
    /** How buttons and scrims are drawn (glass unless a screen provides Simple). */
    public static final CompositionLocalKey LocalButtonVariant = new CompositionLocalKey(() -> ButtonVariant.Glass);
    /** Whether the lyrics are shown with their decorations (LyricsRenderer's lines read it; nothing provides another value). */
    public static final CompositionLocalKey LocalLyricsFlag = new CompositionLocalKey(() -> Boolean.FALSE);

    private ButtonDefaults() {
    }

    public static Modifier2 buttonStyle(Modifier2 base, Object shape, Object border, Object colors, long color,
                                        Object content, Object interaction, Composer composer, int changed, int defaults) {
        return Modifiers.background(base, (defaults & 16) != 0 || color == 0L ? Color2.surface : color, shape);
    }

    /** The press colours of a toggle row (the stand-in draws no press). */
    public static ButtonColors defaultColors(Object composer) {
        return ButtonColors.DEFAULT;
    }

    /**
     * Surface(modifier, color, border, elevation, shape, content): a node with the shape's background (color 0,
     * defaults bit 2, takes the surface colour) whose content is composed inside it.
     */
    public static void Surface(Modifier2 modifier, long color, Object border, Object elevation, Object shape,
                               ComposableLambdaImpl content, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifiers.background(modifier, (defaults & 2) != 0 || color == 0L ? Color2.surface : color, shape));
        content.invoke(c, Integer.valueOf(6));
        c.end(true);
    }

    /** Modifier.indication(source, indication): the press highlight in the colours; nothing is drawn here. */
    public static Modifier2 Clickable(Modifier2 modifier, Object indication, Object source, ButtonColors colors, long color,
                                      Object first, Object second, Object composer, int changed, int defaults) {
        return modifier;
    }

    /** The toggle surface of a row: pressing it runs onToggle (the colours and motion only change its look). */
    public static Modifier2 ToggleSurface(Modifier2 modifier, ButtonColors colors, boolean reducedMotion, boolean selected,
                                          ClickAction onToggle) {
        return Modifier2.clickable(modifier, true, null, onToggle);
    }
}
