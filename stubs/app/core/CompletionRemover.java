package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for Play services' listener that drops a finished task's completer from its connection's tracker.
public final class CompletionRemover implements OnCompleteListener {
    public final CallTracker tracker;
    public final TaskCompletionSource completer;

    public CompletionRemover(CallTracker tracker, TaskCompletionSource completer) {
        this.tracker = tracker;
        this.completer = completer;
    }

    @Override
    public void onComplete(Task task) {
        tracker.results.remove(completer);
    }
}
