package app.core;

// Stand-in for androidx.compose.ui.graphics.SolidColor: a brush of one color (a text field's cursor).
public final class TextColor {
    public final long color;

    public TextColor(long color) {
        this.color = color;
    }
}
