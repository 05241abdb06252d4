package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Stand-in for the listener DelegatingCredentialsChannel sets on its two credential tasks: once both are done, the
// call gets both credentials' headers, or fails when either task failed.
public final class CredentialsListener implements OnCompleteListener<Void> {
    private final Task first;
    private final MetadataApplier applier;
    private final Task second;

    public CredentialsListener(Task first, MetadataApplier applier, Task second) {
        this.first = first;
        this.applier = applier;
        this.second = second;
    }

    @Override
    public void onComplete(Task<Void> done) {
        CallHeaders headers = new CallHeaders();
        for (Task task : new Task[] {first, second}) {
            if (!task.isSuccessful()) {
                applier.fail(CallStatus.CREDENTIALS_ERROR.withDescription("Failed to get credentials").withCause(task.getException()));
                return;
            }
            if (task.getResult() != null) {
                headers.merge((CallHeaders) task.getResult());
            }
        }
        applier.apply(headers);
    }
}
