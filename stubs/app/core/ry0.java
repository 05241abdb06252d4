package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the raw name some frames extend (ContinuationBase
// is the same frame under its other name).
public abstract class ry0 extends ContinuationBase {
    public ry0(Continuation completion) {
        super(completion);
    }
}
