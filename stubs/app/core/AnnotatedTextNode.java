package app.core;

// Stand-in for Compose's TextAnnotatedStringNode under the field names its semantics actions (PlaybackStateUpdater)
// read: scope is its text, color its style, size its font family resolver, fontWeight its overflow, italic its soft
// wrap, alignment its maxLines and underline whether it keeps a line at least (minLines); fallback is the colour that
// overrides the style's, holder the substitution shown in the text's place. getState() is its layout cache: the
// substitution's while it is shown. The UI runtime makes no such node; its text reaches the screen through ft6.
public final class AnnotatedTextNode extends ModifierNode {
    public TextAnnotation scope;
    public TextStyle3 color;
    public NetworkClient size;
    public int fontWeight;
    public boolean italic;
    public int alignment;
    public boolean underline;
    public ColorProducer fallback;
    public TextSubstitution holder;
    private ParagraphCache layoutCache;

    public ParagraphCache getState() {
        TextSubstitution substitution = this.holder;
        if (substitution != null && substitution.enabled && substitution.runner != null) {
            return substitution.runner;
        }
        if (layoutCache == null) {
            layoutCache = new ParagraphCache(scope, color, size, fontWeight, italic, alignment, underline ? 1 : 0, EmptyList.INSTANCE);
        }
        return layoutCache;
    }
}
