package app.core;

/**
 * Continuation for AddonManifestLoader.fetchManifest. Each resume stores the result and calls
 * fetchManifest again with this object.
 */
public final class SuspendContinuation6 extends ContinuationBase {
    public Object result;
    public int state;
    public final AddonManifestLoader owner;

    public SuspendContinuation6(AddonManifestLoader owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption rather than a fresh start.
        state |= Integer.MIN_VALUE;
        return owner.fetchManifest(null, null, null, null, this);
    }
}
