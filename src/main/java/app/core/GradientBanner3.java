package app.core;

/**
 * The home and search pages' small pieces: a section title, a pill button (its label pressable while enabled) and a
 * card holding its content in a column.
 */
public final class GradientBanner3 {
    private GradientBanner3() {
    }

    public static void title(String text, Object modifier, long color, Composer composer, int changed, int defaults) {
        Text.text(text, TextStyles.TITLE_LARGE, modifier, color, null, 1, composer, 0, 0);
    }

    public static void pillButton(String label, Object modifier, Object icon, Object colors, ClickAction onClick, boolean selected, boolean enabled,
            Composer composer, int changed, int defaults) {
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.INSTANCE;
        Text.text(label, TextStyles.LABEL_LARGE, Modifier2.clickable(base, enabled, null, onClick), 0L, null, 1, composer, 0, 0);
    }

    public static void card(Object modifier, Object colors, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.INSTANCE);
        content.invoke(null, c, 0);
        c.end(true);
    }
}
