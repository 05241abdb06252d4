package app.core;

// Stand-in for Compose's AnnotatedString, as plain text (text, content and plainText are the same string).
public final class TextAnnotation {
    public final String text;
    public final String content;
    public final String plainText;

    public TextAnnotation(String text) {
        this.text = text;
        this.content = text;
        this.plainText = text;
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
