package app.core;

// Stand-in for the app's text button and named icon: the button is a text leaf that runs action when pressed
// (its icon kept in the chain); the icon is a leaf carrying its name and tint. Neither is drawn.
public final class Buttons {
    private Buttons() {
    }

    /** button(label, modifier, ?, icon, action, ?, ?, composer, changed, defaults). */
    public static void button(String label, Modifier2 modifier, Object a, IconType icon, Callback action, boolean b, boolean c,
                              Object composer, int changed, int defaults) {
        Modifier2 base = Modifier2.clickable(modifier, true, null, action);
        if (icon != null) {
            base = base.then(new Modifier2.Layout("icon", icon));
        }
        Text.text(label, null, base, ColorValue.unspecified, null, 1, (Composer) composer, 0, 0);
    }

    /** iconTextButton(icon, label, onClick, modifier, size, iconSize, filled, active, tint, background, composer, changed, defaults) = Button.iconButton. */
    public static void iconTextButton(Object icon, String label, Callback onClick, Object modifier, float size, float iconSize, boolean filled,
                                      boolean active, Object tint, Object background, Composer composer, int changed, int defaults) {
        Button.iconButton(icon, label, onClick, modifier, size, iconSize, filled, active, tint, background, composer, changed, defaults);
    }

    /** icon(name, modifier, tint, composer, changed, defaults). */
    public static void icon(String name, Modifier2 modifier, long tint, Object composer, int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("icon", name, tint)));
    }

    /** choiceSelector(options, selected, onSelect, modifier, colors, composer, changed, defaults): Button's segmented choice. */
    public static void choiceSelector(java.util.List options, int selected, kotlin.jvm.functions.Function1 onSelect, Object modifier,
                                      Object colors, Object composer, int changed, int defaults) {
        Button.segmentedChoice(options, selected, onSelect, modifier, colors, composer, changed, defaults);
    }

    /** caption(text, modifier, color, composer, changed, defaults): a small label line (the caption style), in color when one is given. */
    public static void caption(String text, Modifier2 modifier, long color, Object composer, int changed, int defaults) {
        Text.text(text, TextStyles.caption, modifier, color == 0L ? ColorValue.unspecified : color, null, 1, (Composer) composer, 0, 0);
    }
}
