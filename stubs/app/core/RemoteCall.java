package app.core;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for Play services' RemoteCall: the call made on a connected client, which completes the task.
public interface RemoteCall {
    void accept(ApiClient client, TaskCompletionSource completer) throws RemoteException;
}
