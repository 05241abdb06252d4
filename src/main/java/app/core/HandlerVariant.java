package app.core;

/**
 * One of the node updaters by number (the block of Compose's Updater.set): 24 sets the modifier,
 * 25 the composition locals, 26 the measure policy, 27 the composite key hash.
 */
public final class HandlerVariant implements ImageUtils2 {
    public final int kind;

    public HandlerVariant(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        switch (kind) {
            case 24:
                return ComposeViewNode.SET_MODIFIER.invoke(node, value);
            case 25:
                return ComposeViewNode.SET_LOCALS.invoke(node, value);
            case 26:
                return ComposeViewNode.SET_MEASURE_POLICY.invoke(node, value);
            case 27:
                return ComposeViewNode.SET_HASH.invoke(node, value);
            default:
                throw new IllegalArgumentException("No node updater " + kind);
        }
    }
}
