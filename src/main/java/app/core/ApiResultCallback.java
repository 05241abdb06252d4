/*
 * Carries one listener registration or unregistration to a client connection and settles a
 * TaskCompletionSource with the outcome. The constructor sets the mode: a RegistrationSpec gives
 * api 3 and register, and an IdentityKey gives api 4 and unregister. execute runs dispatch. In
 * register mode dispatch hands the session and completion source to the registrar callback and
 * files the spec in the context registry under its identity key. In unregister mode it removes
 * that entry and calls its unregistrar. The feature, availability and version queries read the
 * same spec, which in unregister mode is looked up in the registry, so their answers depend on
 * what an earlier register stored.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs a listener registration (mode 0) or unregistration (mode 1) against a client and settles
 * the backing {@link TaskCompletionSource}.
 */
public final class ApiResultCallback extends BaseCallback {
  /**
   * Settled by the registrar or unregistrar callbacks, by dispatch when no entry exists, or by the
   * failure paths; because those use trySet calls, a task that is already settled stays unchanged.
   */
  public final TaskCompletionSource completionSource;

  // 0 registers, 1 unregisters
  public byte mode;

  /**
   * Holds a RegistrationSpec in register mode and an IdentityKey in unregister mode; dispatch and
   * the three queries cast it by mode, so the value and the mode must match.
   */
  public Object requestCallback;

  public ApiResultCallback(int api, TaskCompletionSource completionSource) {
    super(api);
    this.completionSource = completionSource;
  }

  public ApiResultCallback(
      RegistrationSpec registration, TaskCompletionSource completionSource) {
    this(3, completionSource);
    mode = 0 /* register */;
    requestCallback = registration;
  }

  public ApiResultCallback(
      IdentityKey key, TaskCompletionSource completionSource) {
    this(4, completionSource);
    mode = 1 /* unregister */;
    requestCallback = key;
  }

  public final void dispatch(ClientContext context) throws RemoteException {
    switch (mode) {
      case 0 /* register */:
        RegistrationSpec registration = (RegistrationSpec) requestCallback;
        registration.spec.registrar.callback.accept(context.session, completionSource);
        IdentityKey identityKey = (IdentityKey) registration.spec.identity.key;
        // A spec is filed only when its identity carries a key, so only such a registration can
        // later be found and unregistered by key.
        if (identityKey != null) context.registry.put(identityKey, registration);
        break;
      default /* unregister */:
        IdentityKey keyToRemove = (IdentityKey) requestCallback;
        RegistrationSpec removed = (RegistrationSpec) context.registry.remove(keyToRemove);
        if (removed != null) {
          Unregistrar unregistrar = (Unregistrar) removed.unregistration.unregistrar;
          unregistrar.callback.accept(context.session, completionSource);
          // With its key cleared, registering this same spec again skips the registry put until a
          // key is set on it once more.
          removed.spec.identity.key = null;
        } else {
          // Nothing is filed under this key, so the task completes with false and no unregistrar
          // runs.
          completionSource.trySetResult(Boolean.FALSE);
        }
    }
  }

  @Override
  public final ApiFeature[] getRequiredFeatures(ClientContext context) {
    switch (mode) {
      case 0 /* register */:
        return ((RegistrationSpec) requestCallback).spec.features;
      default /* unregister */:
        // When unregister finds no entry, the queries answer null features, false availability and
        // version -1.
        RegistrationSpec registration = (RegistrationSpec) context.registry.get((IdentityKey) requestCallback);
        return registration == null ? null : registration.spec.features;
    }
  }

  @Override
  public final boolean isAvailable(ClientContext context) {
    switch (mode) {
      case 0 /* register */:
        return ((RegistrationSpec) requestCallback).spec.available;
      default /* unregister */:
        RegistrationSpec registration = (RegistrationSpec) context.registry.get((IdentityKey) requestCallback);
        return registration != null && registration.spec.available;
    }
  }

  @Override
  public final int getFeatureVersion(ClientContext context) {
    switch (mode) {
      case 0 /* register */:
        return ((RegistrationSpec) requestCallback).spec.version;
      default /* unregister */:
        RegistrationSpec registration = (RegistrationSpec) context.registry.get((IdentityKey) requestCallback);
        return (registration == null) ? -1 : (int) registration.spec.version;
    }
  }

  @Override
  public void failWithStatus(Status status) {
    completionSource.trySetException(new ApiException(status));
  }

  @Override
  public void failWithException(Exception e) {
    completionSource.trySetException(e);
  }

  @Override
  public final void execute(ClientContext context) throws DeadObjectException {
    try {
      dispatch(context);
    } catch (DeadObjectException deadObjectException) {
      failWithStatus(StatusUtils.fromException(deadObjectException));
      throw deadObjectException;
    } catch (RemoteException remoteException) {
      failWithStatus(StatusUtils.fromException(remoteException));
      return;
    } catch (RuntimeException runtimeException) {
      completionSource.trySetException(runtimeException);
      return;
    }
  }

  @Override
  public final void onProgress(CallTracker r, boolean b) {
    switch (mode) {
      case 0 /* register */:
        rejectResult(r, b);
        break;
      default /* unregister */:
        acceptResult(r, b);
        break;
    }
  }

  private void acceptResult(CallTracker result, boolean bl) {
  }

  private void rejectResult(CallTracker result, boolean z) {
  }
}
