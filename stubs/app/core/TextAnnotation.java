package app.core;

// Stand-in for Compose's AnnotatedString, as plain text.
public final class TextAnnotation {
    public final String text;

    public TextAnnotation(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
