package app.core;

// Stand-in for the app's overflow ("more") button on a row: a leaf that runs the menu action when pressed.
public final class OverflowMenu {
    private OverflowMenu() {
    }

    /** show(changed, composer, onMenu, ?, ?, playing). */
    public static void show(int changed, Object composer, ClickAction onMenu, Object a, Object b, boolean playing) {
        MathUtils.spacer(composer, Modifier2.clickable(ModifierCompanion.instance, true, "More", onMenu));
    }
}
