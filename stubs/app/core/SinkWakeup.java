package app.core;

// Stand-in for media3's audio-sink wake-up listener (the renderer's hook into the playback loop):
// it records that the sink is flushing and that wake-ups were stopped.
public class SinkWakeup implements SinkHolder {
    public final State sink = new State();
    public boolean stopped;

    /** The sink side the renderer marks while it flushes. */
    public static final class State {
        public boolean flushing;
    }

    public void stop() {
        stopped = true;
    }
}
