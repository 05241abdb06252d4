/*
 * Holds the state of a suspended CanvasCache.findCanvasForVersion call. On resume it stores the
 * result and re-enters that method with null arguments and itself, so the saved strings here stand
 * in for the arguments.
 */
package app.core;

public final class FetchContinuation4 extends ContinuationBase {
    // state saved across suspension
    public String firstArgument;
    public String secondArgument;
    public String thirdArgument;
    public Object result;
    public int label;
    public final CanvasCache owner;

    public FetchContinuation4(CanvasCache canvasCache, ContinuationBase continuation) {
        super(continuation);
        this.owner = canvasCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine marker that tells the function it
        // is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findCanvasForVersion(null, null, null, this);
    }
}
