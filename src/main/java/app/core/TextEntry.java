package app.core;

/** A line of text handed to a callback (DispatchThunk kind 23 passes on its first word). */
public final class TextEntry {
    public final String text;

    public TextEntry(String text) {
        this.text = text;
    }
}
