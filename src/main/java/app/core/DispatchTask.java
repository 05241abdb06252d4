/*
 * When run directly or when its registration is removed, marks the shared ReadyState as ready and
 * posts a ChannelTask for the channel and listener to the channel's sink. Both branches of the
 * mode switch do the same work, so the mode byte never changes the outcome.
 */
package app.core;

public final class DispatchTask implements RegisterAndKeepAliveTarget {

    /**
     * Picks the switch branch in execute; every value currently leads to the same steps.
     */
    public final byte mode;

    public final ReadyState state;

    public final Channel channel;

    public final Listener callback;

    public DispatchTask(ReadyState state, Channel channel, Listener callback, byte mode) {
        this.mode = mode;
        this.state = state;
        this.channel = channel;
        this.callback = callback;
    }

    /** The registration removed: execute under the name a one-shot read calls. */
    @Override
    public final void remove() {
        execute();
    }

    public final void execute() {
        switch (this.mode) {
            case 0:
                ReadyState readyState = this.state;
                Channel channel = this.channel;
                Listener listener = this.callback;
                // The ready flag is set before the task is posted. The sink must be a ChannelBase,
                // or the cast throws ClassCastException.
                readyState.ready = true;
                ((ChannelBase) channel.sink).post(new ChannelTask(channel, listener, (byte) 0));
                break;
            default:
                ReadyState readyState2 = this.state;
                Channel channel2 = this.channel;
                Listener listener2 = this.callback;
                readyState2.ready = true;
                ((ChannelBase) channel2.sink).post(new ChannelTask(channel2, listener2, (byte) 0));
                break;
        }
    }
}
