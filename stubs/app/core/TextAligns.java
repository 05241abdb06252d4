/*
 * Only Center exists here, unlike Compose's full companion.
 */
package app.core;

// Stand-in for androidx.compose.ui.text.style.TextAlign's companion values.
public final class TextAligns {
    public static final TextAlignValue center = new TextAlignValue(3);

    private TextAligns() {
    }

    public static TextAlignValue center() {
        return center;
    }
}
