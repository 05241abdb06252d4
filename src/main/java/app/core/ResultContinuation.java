/*
 * Continuation object that resumes ScrollCapturer.process after a suspension. It holds the saved
 * locals and the resumed value between steps.
 */
package app.core;

public final class ResultContinuation extends ContinuationBase {
    public int label;
    public Object L$0;
    public PendingValue L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public final ScrollCapturer mapper;

    public ResultContinuation(ScrollCapturer mapper, ContinuationBase continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label while keeping the lower bits, so the next process call sees
        // it as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.process(null, null, this);
    }
}
