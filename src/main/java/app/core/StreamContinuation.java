package app.core;

import kotlin.coroutines.Continuation;

import app.aether.AetherApp;

// Continuation state for AetherApp.stream.
public final class StreamContinuation extends ContinuationBase {
    public final AetherApp app;
    public int state;
    public Object result;
    public int label;
    public String streamId;
    public Track queue;

    public StreamContinuation(AetherApp app, Continuation completion) {
        super(completion);
        this.app = app;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption. The null arguments are passed because
        // stream reads its state back from this object.
        this.label |= Integer.MIN_VALUE;
        return this.app.stream(null, null, null, this);
    }
}
