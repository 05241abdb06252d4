package app.core;

import java.util.concurrent.ScheduledExecutorService;

// Stand-in for gRPC's LoadBalancer.Helper under the names DelegatingContext forwards: the channel's logger, its
// scheduled executor, its synchronization context, a new name resolution, and a new subchannel.
public abstract class LoadBalancerHelper {
    public LoadBalancerHelper(int flags) {
    }

    public abstract ChannelLogger getEventSink();

    public abstract ScheduledExecutorService getScheduledExecutor();

    public abstract TimeKeeper getTimeSource();

    /** Asks the channel to resolve its target's name again. */
    public abstract void start();

    public abstract SubchannelHandle createChild(SubchannelArgs args);
}
