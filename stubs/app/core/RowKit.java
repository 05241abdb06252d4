package app.core;

// Stand-in for the UI kit's check row: a two-state row (checked, or crossed out when excluded) with its label and
// summary, pressed through onClick.
public final class RowKit {
    private RowKit() {
    }

    public static void checkRow(String label, String summary, boolean checked, boolean crossed, boolean enabled, ClickAction onClick,
                                Object icon, boolean dense, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Modifier2 toggle = Modifier2.toggleable(ModifierCompanion.INSTANCE, checked, enabled, new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object value) {
                return onClick.invoke();
            }
        });
        c.startLayoutNode(crossed ? toggle.then(new Modifier2.Layout("crossed", true)) : toggle);
        Text.text(label, TextStyles.TITLE_SMALL, null, 0L, null, 1, c, 0, 0);
        if (summary != null) {
            Text.text(summary, TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 1, c, 0, 0);
        }
        c.end(true);
    }
}
