package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Work over a context, off the receiving thread. Kind 25: a one-shot receiver unregisters itself once it has heard its broadcast. */
public final class ContextTask implements Runnable {
    public final BroadcastReceiver receiver;
    public final Context context;
    public final byte kind;

    public ContextTask(BroadcastReceiver receiver, Context context, byte kind) {
        this.receiver = receiver;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        context.unregisterReceiver(receiver);
    }
}
