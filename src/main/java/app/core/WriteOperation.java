/*
 * Runs one registered remote method and reports its outcome through a TaskCompletionSource.
 * doExecute invokes the registered call with the connection's client and the completer. Failures
 * become exceptions on the task through onStatus or onError, while onSuccess records the completer
 * in the tracker. The feature list, auto-resolve flag and minimum APK version all come from the
 * registration.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class WriteOperation extends ApiCallRunner {
    public final MethodRegistration registration;
    public final ContentMarker featureSet;

    public final TaskCompletionSource completer;

    public WriteOperation(int type, MethodRegistration registration, TaskCompletionSource completer, ContentMarker featureSet) {
        super(type);
        this.completer = completer;
        this.registration = registration;
        this.featureSet = featureSet;
        // Type 2 combined with auto-resolve is rejected in the constructor; throw null keeps the
        // constructor from completing even if fail returns.
        if (type == 2 && registration.autoResolve) {
            ErrorReporter.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void onStatus(Status status) {
        this.featureSet.getClass();
        ApiException exception = CloseUtil.toApiException(status);
        // trySetException leaves a task that is already finished unchanged instead of throwing, so
        // a late failure cannot override an earlier result.
        this.completer.trySetException(exception);
    }

    @Override
    public final void onError(Exception exception) {
        this.completer.trySetException(exception);
    }

    @Override
    public final void onSuccess(CallTracker tracker, boolean isWrite) {
        // The completer is stored with its write flag, and the listener added next is given the
        // tracker and completer for when the task completes.
        tracker.results.put(this.completer, isWrite);
        this.completer.getTask().addOnCompleteListener(new CompletionRemover(tracker, this.completer));
    }

    @Override
    public final ApiFeature[] getFeatures(ClientConnection connection) {
        return this.registration.features;
    }

    @Override
    public final boolean isAutoResolve(ClientConnection connection) {
        return this.registration.autoResolve;
    }

    @Override
    public final int getMinApkVersion(ClientConnection connection) {
        return this.registration.minApkVersion;
    }

    @Override
    public final void doExecute(ClientConnection connection) throws DeadObjectException {
        TaskCompletionSource completer = this.completer;

        try {
            MethodRegistration registration = this.registration;
            ApiClient client = connection.request;
            ((RemoteCall) ((MethodRegistration) registration.operation).operation).accept(client, completer);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            Status status = StatusUtils.toStatus(e);
            this.onStatus(status);
        } catch (RuntimeException e) {
            // Runtime failures from the call fail the task instead of propagating out of
            // doExecute.
            completer.trySetException(e);
        }
    }
}
