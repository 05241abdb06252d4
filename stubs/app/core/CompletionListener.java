package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for Play Core's listener that, once a connect's task completes, takes its source off the client's
// pending list (kind 27).
public final class CompletionListener implements OnCompleteListener {
    public final BoundServiceClient client;
    public final TaskCompletionSource source;
    public final byte kind;

    public CompletionListener(BoundServiceClient client, TaskCompletionSource source, byte kind) {
        this.client = client;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (client.lock) {
            client.pendingSources.remove(source);
        }
    }
}
