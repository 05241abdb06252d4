package app.core;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' runner of one API call on a client's connection, as a task call's runner
// extends it: the call's type, the features it needs, and how it is run and told its result.
public abstract class ApiCallRunner {
    /** The call's type (2: a best-effort write). */
    public final int type;

    public ApiCallRunner(int type) {
        this.type = type;
    }

    public abstract void onStatus(Status status);

    public abstract void onError(Exception exception);

    /** Registers the call's result with the connection's tracker. */
    public abstract void onSuccess(CallTracker tracker, boolean isWrite);

    public abstract ApiFeature[] getFeatures(ClientConnection connection);

    public abstract boolean isAutoResolve(ClientConnection connection);

    public abstract int getMinApkVersion(ClientConnection connection);

    public abstract void doExecute(ClientConnection connection) throws DeadObjectException;
}
