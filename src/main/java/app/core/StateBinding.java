/*
 * Modifier element that creates a Modifier4 from a TextStyle3. On each update it resolves the
 * style against the node's layout direction, passes it to the node and its slot, then commits.
 * Equality and hashing depend only on the state.
 */
package app.core;

final class StateBinding extends NodeSpec<fc4> {
    public final TextStyle3 state;

    public StateBinding(TextStyle3 state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateBinding)) {
            return false;
        }
        TextStyle3 other = ((StateBinding) obj).state;
        return Equality.equalsNullSafe(this.state, other);
    }

    @Override
    public final fc4 create() {
        return new Modifier4(this.state);
    }

    @Override
    public final void update(fc4 modifierNode) {
        Modifier4 node = (Modifier4) modifierNode;
        node.getClass();
        DrawState drawState = CloseUtil.getNodeCoordinator(node).owner.layoutDirection;
        // The style is resolved again on every update, so a change in layout direction produces a
        // freshly resolved style.
        TextStyle3 resolved = SpecResolver.resolve(this.state, drawState);
        node.s1(resolved, (OnEndCallback) VoiceFilter.lookup(node, du0.k));
        StateSlot slot = node.N;
        if (slot == null) {
            // The node's slot must already exist; update throws if N is still null.
            throw CanvasState.illegalState("Min size state is not set.");
        }
        // Only the resolved style is supplied here, with null for the other two values.
        StateSlot.update(slot, null, null, resolved, 23);
        // Commit runs last, once the slot holds the new style.
        StateFactory.commit(node);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
