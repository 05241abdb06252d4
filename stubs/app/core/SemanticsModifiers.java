// Stand-in for Compose's Modifier.semantics { ... }: keeps the semantics properties block in the modifier chain; a
// content description it sets labels the node for the text runner.
package app.core;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** base.semantics(properties): the block runs on a receiver; a content description it sets labels the node. */
    public static Modifier2 semantics(Modifier2 base, ScopeBlock properties) {
        return described(Modifier2.orEmpty(base).then(new Modifier2.Layout("semantics", properties)), properties);
    }

    /** Adds the content description block sets (when it sets one) to modifier, as the runner reads a node's label. */
    static Modifier2 described(Modifier2 modifier, ComposeFunction block) {
        ActionSink receiver = new ActionSink();
        block.invoke(receiver);
        Object label = receiver.get("contentDescription");
        return label instanceof String ? modifier.then(new Modifier2.Description((String) label)) : modifier;
    }

    /** Modifier.semantics with a block that takes no receiver (it sets nothing the runner reads); kept in the chain. */
    public static Modifier2 semantics(Modifier2 base, Callback properties) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("semantics", properties));
    }
}
