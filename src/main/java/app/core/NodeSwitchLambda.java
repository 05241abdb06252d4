package app.core;

/** Kind 29: the node's placement callback (NavTreeKt.DrawNodeContent); it keeps the node's last placement. */
public final class NodeSwitchLambda implements ValueAction {
    public final DrawNode node;
    public final byte kind;
    public Object placement;

    public NodeSwitchLambda(DrawNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        this.placement = coordinates;
        return UnitValue.INSTANCE;
    }
}
