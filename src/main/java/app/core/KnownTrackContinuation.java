/*
 * Carries the state of a suspended knownTrackSuspend call on the owning app: invokeSuspend stores
 * the resumed value, sets the top bit of label, then re-enters that method with a null first
 * argument and this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import app.aether.AetherApp;

public final class KnownTrackContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final AetherApp app;

    public KnownTrackContinuation(AetherApp aetherApp, Continuation continuation) {
        super(continuation);
        this.app = aetherApp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.app.knownTrackSuspend(null, this);
    }
}
