package app.core;

import java.util.List;

/** The text style of NavTreeKt's rows' second line, and the placeholder row shown while a menu fills. */
public final class RowTexts {
    private RowTexts() {
    }

    public static final TextStyle3 style = TextStyles.BODY_MEDIUM;

    /** A row with the title and subtitle and the trailing content. */
    public static void drawPlaceholder(String title, String subtitle, ArtworkSource artwork, List extras, ComposableContent trailing, Object composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(1404316131);
        impl.startLayoutNode(ModifierCompanion.INSTANCE);
        if (!title.isEmpty()) {
            Text.text(title, TextStyles.BODY_MEDIUM, null, 0L, null, 1, impl, 0, 0);
        }
        if (subtitle != null) {
            Text.text(subtitle, style, null, 0L, null, 1, impl, 0, 0);
        }
        trailing.invoke(impl, 0);
        impl.end(true);
        impl.end(false);
    }
}
