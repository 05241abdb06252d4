package app.core;

// Stand-in for Compose's TextStringSimpleNode (a plain string's text node) under the field names its semantics
// actions (QueryUpdateFunction) and its element (ElementSpec) read; beginWrite() is its own layout cache, layoutCache()
// the one it lays out with: the substitution's while it is shown; cachedTraits is the semantics' layout result
// function, which no file sets. The UI runtime makes no such node.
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
    public Object cachedTraits;
    private TextLayoutCache cache;

    public TextLayoutCache layoutCache() {
        SubstitutionState state = this.substitutionState;
        if (state != null && state.showingSubstitution && state.layoutCache != null) {
            return state.layoutCache;
        }
        return beginWrite();
    }

    public TextLayoutCache beginWrite() {
        if (cache == null) {
            cache = new TextLayoutCache(text, style, fontResolver, overflow, softWrap, maxLines, useMinLines ? 1 : 0);
        }
        return cache;
    }
}
