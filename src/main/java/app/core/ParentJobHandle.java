/*
 * Child handle tied to a parent job. Cancellation from the child side goes to the job returned by
 * getJob, and onCancel reports that job to the parent through parentCancelled. isOnCancelling
 * always returns true.
 */
package app.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.ParentJob;

public final class ParentJobHandle extends CompletionNode implements ChildHandle {
    public final ChildJob parent;

    public ParentJobHandle(ChildJob parent) {
        this.parent = parent;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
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
        JobSupport job = getJob();
        ((JobSupport) this.parent).parentCancelled(job);
    }
}
