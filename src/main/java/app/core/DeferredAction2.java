/*
 * Reports one load event to the LoadListener given to accept, using the source and key from the
 * captured pair plus the captured timeline and listener. Kind 0 calls onLoadStarted; any other
 * kind calls onLoadFailed.
 */
package app.core;

public final class DeferredAction2 implements Consumer2 {
  public final byte kind;
  public final KeyPair pair;
  public final Timeline timeline;
  public final EventListener2 listener;

  public DeferredAction2(KeyPair pair, Timeline timeline, EventListener2 listener, byte kind) {
    this.kind = kind;
    this.pair = pair;
    this.timeline = timeline;
    this.listener = listener;
  }

  @Override
  public final void accept(Object obj) {
    byte kind = this.kind;
    EventListener2 listener = this.listener;
    Timeline timeline = this.timeline;
    KeyPair pair = this.pair;
    LoadListener target = (LoadListener) obj;
    switch (kind) {
      case 0:
        // pair.key is cast to MediaPeriodKey, so a key of another type throws ClassCastException
        // here.
        target.onLoadStarted(pair.source, (MediaPeriodKey) pair.key, timeline, listener);
        return;
      default:
        target.onLoadFailed(pair.source, (MediaPeriodKey) pair.key, timeline, listener);
        return;
    }
  }
}
