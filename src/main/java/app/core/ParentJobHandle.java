package app.core;

public final class ParentJobHandle extends CompletionNode implements ChildLink {
    public final CancellableChild parent;

    public ParentJobHandle(CancellableChild parent) {
        this.parent = parent;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        // A child's cancellation is passed to the owning job, and its result is returned.
        return getJob().cancelFromChild(th);
    }

    @Override
    public final ParentJob getParent() {
        return getJob();
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void onCancel(Throwable th) {
        // Tells the parent that the owning job was cancelled.
        DeferredFetch job = getJob();
        ((DeferredFetch) this.parent).parentCancelled(job);
    }
}
