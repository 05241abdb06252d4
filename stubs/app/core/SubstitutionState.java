package app.core;

// Stand-in for Compose's TextStringSimpleNode.TextSubstitutionValue: a plain text node's original text, the
// substitution shown in its place, whether it is shown and the substitution's own layout cache.
public final class SubstitutionState {
    public final String original;
    public String substitution;
    public boolean showingSubstitution;
    public TextLayoutCache layoutCache;

    public SubstitutionState(String original, String substitution) {
        this.original = original;
        this.substitution = substitution;
    }
}
