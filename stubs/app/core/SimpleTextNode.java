package app.core;

// Stand-in for Compose's TextStringSimpleNode (a plain string's text node) under the field names its semantics
// actions (QueryUpdateFunction) read; layoutCache() is its layout cache: the substitution's while it is shown.
// The UI runtime makes no such node.
public final class SimpleTextNode extends ModifierNode {
    public String text;
    public TextStyle3 style;
    public NetworkClient fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public boolean useMinLines;
    public ColorProducer colorSource;
    public SubstitutionState substitutionState;
    private TextLayoutCache cache;

    public TextLayoutCache layoutCache() {
        SubstitutionState state = this.substitutionState;
        if (state != null && state.showingSubstitution && state.layoutCache != null) {
            return state.layoutCache;
        }
        if (cache == null) {
            cache = new TextLayoutCache(text, style, fontResolver, overflow, softWrap, maxLines, useMinLines ? 1 : 0);
        }
        return cache;
    }
}
