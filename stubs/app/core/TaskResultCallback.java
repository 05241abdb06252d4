package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for the binder callback that a Play services call hands its service, which completes the call's task
// with the answer. Play services is not on this device, so no service answers.
public final class TaskResultCallback extends Binder implements IInterface {
    public final TaskCompletionSource source;

    public TaskResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
