package app.core;

// Stand-in for kotlinx.coroutines' ChannelResult as compiled code boxes it: the received element, or the channel's
// close cause when the channel was closed (holder).
public final class ChannelResult {
    public final Object holder;

    public ChannelResult(Object holder) {
        this.holder = holder;
    }
}
