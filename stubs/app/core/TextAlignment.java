package app.core;

// Stand-in for androidx.compose.ui.text.style.TextAlign under the name the player files build it with (3 center, 5 start, 6 end).
public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextAlignment && ((TextAlignment) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
