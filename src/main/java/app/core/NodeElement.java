/*
 * An element that produces and updates ObservableSession nodes. f builds a new node, and g
 * refreshes an existing one. Both copy source into pendingJob and enabled into started, and equals
 * and hashCode use the same two fields.
 */
package app.core;

import app.core.fc4;
import app.core.lc4;

final class NodeElement extends lc4 {
    public final Transform source;
    public final boolean enabled;

    public NodeElement(Transform transform, boolean z) {
        this.source = transform;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A non-NodeElement becomes null here, so the comparison gives false.
        NodeElement nodeElement = obj instanceof NodeElement ? (NodeElement) obj : null;
        return nodeElement != null && this.source.equals(nodeElement.source) && this.enabled == nodeElement.enabled;
    }

    @Override
    public final fc4 f() {
        ObservableSession observableSession = new ObservableSession();
        observableSession.pendingJob = this.source;
        observableSession.started = this.enabled;
        return observableSession;
    }

    @Override
    public final void g(fc4 node) {
        // Assumes the node was made by f. Any other fc4 throws ClassCastException.
        ObservableSession observableSession = (ObservableSession) node;
        observableSession.pendingJob = this.source;
        observableSession.started = this.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (this.source.hashCode() * 31);
    }
}
