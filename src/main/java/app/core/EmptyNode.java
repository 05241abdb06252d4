/*
 * Singleton node spec compared by identity with a fixed hash. Each createState call makes a new
 * EmptyNodeState, and restoreState only casts its argument, so a state of another type throws
 * ClassCastException.
 */
package app.core;

final class EmptyNode extends StateNodeSpec {
    public static final EmptyNode INSTANCE = new EmptyNode();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final NodeState createState() {
        return new EmptyNodeState();
    }

    @Override
    public final void restoreState(NodeState nodeState) {
        EmptyNodeState emptyNodeState = (EmptyNodeState) nodeState;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    public EmptyNode() {
    }
}
