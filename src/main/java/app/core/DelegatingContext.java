package app.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Forwards every operation to the context returned by {@link #delegate()}.
 */
public abstract class DelegatingContext extends LoadBalancerHelper {

  /**
   * Each call fetches delegate() again, so a changed delegate takes effect at once.
   */
  @Override
  public final ChannelLogger getEventSink() {
    return delegate().getEventSink();
  }

  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
    return delegate().getScheduledExecutor();
  }

  @Override
  public final TimeKeeper getTimeSource() {
    return delegate().getTimeSource();
  }

  @Override
  public final void start() {
    delegate().start();
  }

  /**
   * Not final, unlike the other forwards, so subclasses may create children differently.
   */
  @Override
  public SubchannelHandle createChild(SubchannelArgs itemBuilder) {
    return delegate().createChild(itemBuilder);
  }

  @Override
  public final String toString() {
    // Output shows the delegate under the name "delegate".
    FieldFormatter toStringHelper = ThresholdFactory.describe(this);
    toStringHelper.add(delegate(), "delegate");
    return toStringHelper.toString();
  }

  /**
   * Returns the delegate context to which all operations are dispatched.
   *
   * @return the delegate context.
   */
  public abstract LoadBalancerHelper delegate();

  public DelegatingContext() {
    super(0);
  }
}
