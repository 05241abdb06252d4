/*
 * Emits one navigation row as a width-fixed layout node holding the title and an optional
 * subtitle; the node is clickable only when onClick is given.
 */
package app.core;

import java.util.List;

/** NavTreeKt's row: the title over its subtitle, pressed through onClick. */
public final class RowViews {
    private RowViews() {
    }

    public static void drawRow(String title, String subtitle, ArtworkSource artwork, List extras, ClickAction onClick, Modifier2 modifier, float width, boolean wide, RowState rowState,
            ClickAction onSecondary, float offset, boolean enabled, Object composer, int changed, int changed1, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1512033440);
        // A null modifier becomes the empty one before the width is applied.
        Modifier2 row = Padding.width(Modifier2.orEmpty(modifier), width);
        impl.startLayoutNode(onClick != null ? Modifier2.clickable(row, true, null, onClick) : row);
        Text.text(title, TextStyles.BODY_MEDIUM, null, 0L, null, 1, impl, 0, 0);
        // With a null subtitle the title stands alone in the node; a subtitle is drawn in
        // RowTexts.style.
        if (subtitle != null) {
            Text.text(subtitle, RowTexts.style, null, 0L, null, 1, impl, 0, 0);
        }
        impl.end(true);
        impl.end(false);
    }
}
