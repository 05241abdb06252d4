/*
 * Node holding a started flag and a pending job; onResult returns the node itself.
 */
package app.core;

public final class ObservableSession extends fc4 implements ParentDataNode {
    public boolean started;
    public Transform pendingJob;

    @Override // app.core.ParentDataNode
    public final Object onResult(Object obj) {
        return this;
    }
}
