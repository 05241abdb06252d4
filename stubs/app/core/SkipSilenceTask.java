package app.core;

// Stand-in for media3's posted skip-silence event: run on the dispatcher's handler, it tells the listener whether silence skipping is on.
public final class SkipSilenceTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final boolean enabled;

    public SkipSilenceTask(EventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
