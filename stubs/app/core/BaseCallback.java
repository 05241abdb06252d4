package app.core;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' runner of a listener call on a client's connection, under the names the listener
// register/unregister runner gives it: the call's type (3 register, 4 unregister), what it needs, and how it is run
// and told its result.
public abstract class BaseCallback {
    public final int type;

    public BaseCallback(int type) {
        this.type = type;
    }

    public abstract ApiFeature[] getRequiredFeatures(ClientContext context);

    public abstract boolean isAvailable(ClientContext context);

    public abstract int getFeatureVersion(ClientContext context);

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception e);

    public abstract void execute(ClientContext context) throws DeadObjectException;

    public abstract void onProgress(CallTracker tracker, boolean isWrite);
}
