package app.core;

// Stand-in for androidx.compose.ui.semantics' Modifier.semantics { } under the name some files call; its
// properties are kept in the chain, and a content description the block sets labels the node for the text runner.
public final class Semantics {
    private Semantics() {
    }

    public static Modifier2 semantics(Modifier base, kotlin.jvm.functions.Function1 properties) {
        ActionSink receiver = new ActionSink();
        properties.invoke(receiver);
        Modifier2 kept = ((Modifier2) base).then(new Modifier2.Layout("semantics", properties));
        Object label = receiver.get("contentDescription");
        return label instanceof String ? kept.then(new Modifier2.Description((String) label)) : kept;
    }
}
