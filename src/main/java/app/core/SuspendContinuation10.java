/*
 * Coroutine continuation for StreamSource.searchTracks. invokeSuspend stores the result, sets the
 * top bit of state while leaving the lower bits unchanged, and calls searchTracks again with null
 * and this object.
 */
package app.core;

public final class SuspendContinuation10 extends ContinuationBase {
  public final StreamSource owner;

  public SuspendContinuation10(StreamSource owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  public Object result;
  public int state;

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.state |= 0x80000000;
    return this.owner.searchTracks(null, this);
  }
}
