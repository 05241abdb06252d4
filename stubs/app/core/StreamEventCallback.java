package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

// Stand-in for the executor an offloaded AudioTrack's stream events run on (kind 0): posted to the handler.
public final class StreamEventCallback implements Executor {
    public final Handler handler;
    public final byte kind;

    public StreamEventCallback(Handler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
