package app.core;

/**
 * A search's source, as SuspendTransform.transform takes it; the transform's callers use only the type. A running
 * source is marked stopped through TaggedFunction2's kind 12 (errors go to errorHandler) and its job is
 * cancelled through kind 13.
 */
public class SearchSource {
    public java.util.function.Consumer errorHandler;
    public kotlinx.coroutines.Job cancelSignal;
    private boolean running;

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
