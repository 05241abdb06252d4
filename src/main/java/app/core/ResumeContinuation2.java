/*
 * Suspension state for SyncHost.resumeSession. invokeSuspend stores the resumed result, sets the
 * sign bit of label and re-enters resumeSession with this continuation.
 */
package app.core;

public final class ResumeContinuation2 extends ContinuationBase {
	public final SyncHost owner;
	public FloatHolder2 tracker;
	public Object result;
	public int label;

	public ResumeContinuation2(SyncHost owner,ContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.resumeSession(null, false, (ResumeContinuation2) this);
	}
}
