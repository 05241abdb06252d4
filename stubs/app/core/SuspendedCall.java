package app.core;

// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (what suspendCancellableCoroutine makes) under the name
// the pointer-input node makes it by, with the resume mode first.
public class SuspendedCall<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> {
    public SuspendedCall(int resumeMode, kotlin.coroutines.Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** initCancellability then getResult, for Kotlin callers, which cannot see those two. */
    public final Object await() {
        initCancellability();
        return getResult();
    }
}
