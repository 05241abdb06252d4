// Stand-in for Compose's Modifier.semantics { ... }: keeps the semantics properties block in the modifier chain; the
// text runner reads the content description it sets as the node's label.
package app.core;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** base.semantics(properties); the text runner reads the content description the block sets (UiTree.textOf). */
    public static Modifier2 semantics(Modifier2 base, ScopeBlock properties) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("semantics", properties));
    }

    /** The content description a semantics block sets on a receiver, or null when it sets none. */
    static String descriptionOf(ScopeBlock block) {
        ActionSink receiver = new ActionSink();
        block.invoke(receiver);
        Object label = receiver.get("contentDescription");
        return label instanceof String ? (String) label : null;
    }

    /** Modifier.semantics with a block that takes no receiver (it sets nothing the runner reads); kept in the chain. */
    public static Modifier2 semantics(Modifier2 base, Callback properties) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("semantics", properties));
    }
}
