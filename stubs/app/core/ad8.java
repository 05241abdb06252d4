package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for Firebase Auth's step that makes a reCAPTCHA-protected call with the token a task got, under its raw
// name: a got token goes to the call (TrackSerializer.fetchRecaptchaToken), a failure is handed on.
public final class ad8 implements Continuation<Object, Task> {
    public final TrackSerializer call;

    public ad8(TrackSerializer call) {
        this.call = call;
    }

    @Override
    public Task then(Task<Object> task) {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        return call.fetchRecaptchaToken((String) task.getResult());
    }
}
