package app.core;

/** The state a StateNodeSpec's node keeps and gets back. */
public class NodeState {
    /** Compose's UsageByParent.NotUsed under the name IntrinsicMeasureNode marks a child's lookahead pass with. */
    public static final NodeState NotUsed = new NodeState();

    /** The scopes of its effects by key (SwitchTask kind 15 makes it on first use). */
    public ObjectSlots cache;
}
