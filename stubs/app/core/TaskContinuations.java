package app.core;

import com.google.android.gms.tasks.Continuation;

// Stand-in for Firestore's Util.voidErrorTransformer: a write's task mapped to no result, its failure passed on.
public final class TaskContinuations {
    public static final Continuation mapResult = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private TaskContinuations() {
    }
}
