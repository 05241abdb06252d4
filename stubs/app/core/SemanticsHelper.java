package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's Modifier.semantics { ... } under the name the player files call: the block is run on
// an ActionSink at once, and the content description it sets is kept on the chain for the text runner.
public final class SemanticsHelper {
    private SemanticsHelper() {
    }

    public static Modifier2 semantics(Modifier2 base, Function1 properties) {
        ActionSink sink = new ActionSink();
        properties.invoke(sink);
        Modifier2 out = Modifier2.orEmpty(base).then(new Modifier2.Layout("semantics", properties));
        Object description = sink.get("contentDescription");
        return description == null ? out : out.then(new Modifier2.Description(String.valueOf(description)));
    }
}
