/*
 * Describes a CallbackNode that carries a ViewActionHandler: create builds a fresh node, and
 * update moves this handler onto an existing node and, if that node is active, calls it at once
 * with the node's value.
 */
package app.core;

final class CallbackWrapper extends NodeSpec<ElementNode> {
    public final ViewActionHandler handler;
    public CallbackWrapper(ViewActionHandler callback) {
        super();
        this.handler = callback;
    }
    @Override
    public final ElementNode create() {
        return new CallbackNode(this.handler);
    }
    @Override
    public final void update(ElementNode node) {
        CallbackNode wrapper = (CallbackNode) node;
        wrapper.handler = this.handler;
        // The handler is replaced before the call, so the new handler sees the value, not the old
        // one.
        if (wrapper.active) wrapper.handler.invoke(wrapper.value);
    }
    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CallbackWrapper) {
            // Equality is by handler identity, and hashCode delegates to that same handler, so
            // equal wrappers hash alike.
            return this.handler == ((CallbackWrapper) other).handler;
        }
        return false;
    }
}
