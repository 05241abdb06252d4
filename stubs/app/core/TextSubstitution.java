package app.core;

// Stand-in for Compose's TextSubstitutionValue: a text node's original text, the substitution shown in its place
// (value), whether it is shown (enabled) and the substitution's own layout cache (runner).
public final class TextSubstitution {
    public final TextAnnotation original;
    public TextAnnotation value;
    public boolean enabled;
    public ParagraphCache runner;

    public TextSubstitution(TextAnnotation original, TextAnnotation value) {
        this.original = original;
        this.value = value;
    }
}
