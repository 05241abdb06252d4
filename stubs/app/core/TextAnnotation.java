package app.core;

// Stand-in for Compose's AnnotatedString, as plain text (text, content and plainText are the same string);
// items, its annotation Ranges, is null for plain text.
public final class TextAnnotation implements kk {
    public final String text;
    public final String content;
    public final String plainText;
    /** The text under the name AutomixLambda kind 21 reads it by. */
    public final String raw;
    public final java.util.List items;

    public TextAnnotation(String text) {
        this.text = text;
        this.content = text;
        this.plainText = text;
        this.raw = text;
        this.items = null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextAnnotation && ((TextAnnotation) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
