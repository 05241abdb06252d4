package app.core;

import java.util.List;

// Stand-in for Compose's text element (TextStringSimpleElement) under its raw name: the text node a BasicText
// lays out, as the runtime's text elements (its style and line limits kept for the layout, the text read by the
// text runner).
public final class nw6 implements Modifier2 {
    private final Modifier2 chain;

    public nw6(String text, TextStyle3 style, NetworkClient fontFamilyResolver, int overflow, boolean softWrap, int maxLines, Object color) {
        this.chain = new Modifier2.Layout("textStyle", style, color, overflow, softWrap, maxLines).then(new Modifier2.TextContent(text));
    }

    @Override
    public Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
        return chain.foldIn(initial, operation);
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1 predicate) {
        return chain.all(predicate);
    }

    @Override
    public void collect(List<Modifier2> out) {
        chain.collect(out);
    }
}
