package app.core;

import android.os.Handler;

// Stand-in for media3's playlist of media sources as its holders' event listeners reach it: the handler the
// events are posted on and the listener they go to.
public final class SourceList {
    public final Handler eventHandler;
    public final SourceEventSink eventListener;

    public SourceList(Handler eventHandler, SourceEventSink eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
