package app.core;

/** The lyrics page's controls: its header (the panel's grab handle) and its toggle chips (Latin, Sing-Along). */
public final class LyricsControls {
    private LyricsControls() {
    }

    /** The panel's grab handle: a bar width dp wide (36 dp when defaulted) and 4 dp high. */
    public static void header(SwipeAnimationState panel, Object modifier, Object color, float width, Composer composer, int changed,
                              int defaults) {
        Modifier2 handle = Padding.size(ModifierCompanion.INSTANCE, (defaults & 8) != 0 ? 36.0F : width, 4.0F);
        BoxLayout.emptyBox(Modifiers.background(handle, Color2.tertiaryText, BasicShapes.rectangle), composer, 0);
    }

    /** A chip that runs onClick; a selected chip is highlighted (Button.Chip). */
    public static void toggleChip(String label, Modifier2 modifier, Object icon, Object colors, Callback onClick, boolean selected,
                                  boolean enabled, Composer composer, int changed, int defaults) {
        Button.Chip(label, modifier, icon, colors, onClick, selected, enabled, composer, changed, defaults);
    }
}
