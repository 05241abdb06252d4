package app.core;

// Stand-in for media3's posted audio renderer event: run on the dispatcher's handler, kind 7 tells the listener the renderer was disabled with its decoder counters.
public final class PostedTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final DecoderStats stats;
    public final byte kind;

    public PostedTask(EventDispatcher dispatcher, DecoderStats stats, byte kind) {
        this.dispatcher = dispatcher;
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Reading under the lock makes the counters written on the playback thread visible.
        synchronized (stats) {
        }
        if (kind == 7) {
            dispatcher.listener.onAudioDisabled(stats);
        }
    }
}
