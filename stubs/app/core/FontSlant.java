package app.core;

// Stand-in for androidx.compose.ui.text.font.FontStyle: 0 normal, 1 italic.
public class FontSlant {
    public final int value;

    public FontSlant(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontSlant && ((FontSlant) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // Any value but 1 reads Normal here, while Compose's FontStyle says Invalid.
        return value == 1 ? "Italic" : "Normal";
    }
}
