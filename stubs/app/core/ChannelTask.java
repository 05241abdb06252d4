package app.core;

// Stand-in: the task a removed listener registration posts to its Firestore client's queue (kind 0): the client stops serving the listener.
public final class ChannelTask implements Runnable {
    public final Channel channel;
    public final Listener listener;
    public final byte kind;

    public ChannelTask(Channel channel, Listener listener, byte kind) {
        this.channel = channel;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        channel.listeners.remove(listener);
    }
}
