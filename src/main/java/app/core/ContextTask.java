package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Work over a context, off the receiving thread. Kind 25: a one-shot receiver unregisters itself once it has heard its broadcast; kind 1 answers the app's default preferences. */
public final class ContextTask implements Runnable, java.util.concurrent.Callable {
    public final BroadcastReceiver receiver;
    public final Context context;
    public final byte kind;

    public ContextTask(BroadcastReceiver receiver, Context context, byte kind) {
        this.receiver = receiver;
        this.context = context;
        this.kind = kind;
    }

    /** Kind 1 (MiscHelpers.getPreferences): the app's default shared preferences. */
    public ContextTask(Context context, byte kind) {
        this(null, context, kind);
    }

    @Override
    public void run() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public Object call() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
