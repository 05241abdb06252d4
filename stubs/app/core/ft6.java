package app.core;

import java.util.List;

// Stand-in for Compose's annotated text element (with a text-layout callback) under its raw name: the text node
// as nw6's, its text the annotated string's; the callback is kept with the style (the runtime lays out no text).
public final class ft6 implements Modifier2 {
    private final Modifier2 chain;

    public ft6(TextAnnotation text, TextStyle3 style, NetworkClient fontFamilyResolver, de2 onTextLayout, int overflow, boolean softWrap,
            int maxLines, Object color) {
        this.chain = new Modifier2.Layout("textStyle", style, color, overflow, softWrap, maxLines, onTextLayout)
                .then(new Modifier2.TextContent(text.text));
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
