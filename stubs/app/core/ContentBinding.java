package app.core;

// Stand-in for what DispatchLambda kind 1 gives: a node bound to the read of its source.
public final class ContentBinding {
    public final ContentNode node;
    public final kotlin.jvm.functions.Function0<Object> content;

    public ContentBinding(ContentNode node, kotlin.jvm.functions.Function0<Object> content) {
        this.node = node;
        this.content = content;
    }
}
