package app.core;

public final class ValueNode extends NodeBase {
    public Object value;

    public ValueNode(Object value, long j) {
        super(j);
        this.value = value;
    }

    /** The value this record holds (ComputeTask kind 11 reads a state's current value through it). */
    public final Object currentValue() {
        return this.value;
    }

    @Override
    public final void copyFrom(NodeBase nodeBase) {
        nodeBase.getClass();
        // Throws ClassCastException unless the other node is also a ValueNode.
        this.value = ((ValueNode) nodeBase).value;
    }

    @Override
    public final NodeBase withTime(long j) {
        // The new node shares this value reference under the new time.
        return new ValueNode(this.value, j);
    }
}
