package app.core;

import java.util.List;

// Stand-in for androidx.compose.ui.text.font.FontListFontFamily: a family made of font resources.
public final class FontFamily2 extends FontFamily {
    public final List fonts;

    public FontFamily2(List fonts) {
        this.fonts = fonts;
    }
}
