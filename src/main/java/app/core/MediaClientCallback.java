/*
 * Each send method converts its arguments to Bundles and makes exactly one call on the held
 * IResultCallback, passing the sequence number or result code through unchanged. version is the
 * controller's interface version: it is handed to the toBundle calls and decides which callback
 * carries player state. Two instances are equal when their callbacks return the same binder, so
 * they act as one key in sets and maps.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Forwards results and state to a remote controller through its binder callback, bundled for the
 * controller's interface version.
 */
public final class MediaClientCallback implements PeerId {
  public final IResultCallback callback;
  /**
   * Read by sendLibraryResult and sendPlayerState; sendMetadata uses its own targetVersion
   * argument instead.
   */
  public final int version;

  public MediaClientCallback(IResultCallback callback, int version) {
    this.callback = callback;
    this.version = version;
  }

  @Override
  public void disconnect() {
    BinderCallbacks.release(callback);
  }

  @Override
  public void sendPairResult(int seq, ErrorInfo playerError) throws RemoteException {
    // Pairing results carry no extras, so the shared empty Bundle is sent rather than a fresh one.
    Bundle extras = Bundle.EMPTY;
    callback.onPair(seq, playerError.toBundle(), extras);
  }

  @Override
  public void sendSessionInfo(int seq, SessionDetails sessionInfo) throws RemoteException {
    callback.onNotice(seq, sessionInfo.toBundle());
  }

  @Override
  public void sendCancel(int seq) throws RemoteException {
    callback.onCancel(seq);
  }

  @Override
  public void sendChunk(int seq, @Nullable SearchFilter searchFilter, @Nullable String mediaItemsBundleKey)
      throws RemoteException {
    // A null filter is sent as a null bundle, not an empty one.
    callback.onChunk(
        seq,
        Integer.MAX_VALUE,
        searchFilter == null ? null : searchFilter.toBundle(),
        mediaItemsBundleKey);
  }

  @Override
  public void sendStatus(int seq, Bundle searchFilter) throws RemoteException {
    callback.onStatus(seq, searchFilter);
  }

  @Override
  public void sendSessionEvent(int resultCode, String remoteLibraryRootJson, int loadChildrenPageSize,
                         SearchFilter querySearchFilter) throws RemoteException {
    // The callback's argument order differs from this method's: page size comes before the filter
    // bundle and the root JSON goes last.
    callback.onSessionEvent(
        resultCode,
        loadChildrenPageSize,
        querySearchFilter == null ? null : querySearchFilter.toBundle(),
        remoteLibraryRootJson);
  }

  @Override
  public void sendCommands(int resultCode, CommandSet preSendPlayerCommands) throws RemoteException {
    callback.onResult(resultCode, preSendPlayerCommands.toBundle());
  }

  @Override
  public void sendProgress(int seq, int current, int total) throws RemoteException {
    callback.onProgress(seq, current, total);
  }

  @Override
  public void sendLibraryResult(int seq, LibraryReply headers) throws RemoteException {
    // The reply always carries code, time and value type; params and error are added only when
    // present. The value goes under KEY_VALUE in a form chosen by valueType: type 2 is one bundle,
    // and type 3 is a list wrapped in a binder. Types 1 and 4 call Checks.unsupported and return
    // before onWarning, so nothing is sent for them. A null value sends only the type.
    String childrenMediaItemKey = LibraryReply.KEY_VALUE;
    Object value = headers.value;
    int payloadType = headers.valueType;

    Bundle data = new Bundle();
    data.putInt(LibraryReply.KEY_CODE, headers.code);
    data.putLong(LibraryReply.KEY_TIME, headers.timeMs);
    if (headers.params != null) {
      data.putBundle(LibraryReply.KEY_PARAMS, headers.params.toBundle());
    }
    if (headers.error != null) {
      data.putBundle(LibraryReply.KEY_ERROR, headers.error.toBundle());
    }
    data.putInt(LibraryReply.KEY_VALUE_TYPE, payloadType);
    if (value != null) {
      if (payloadType == 1) {
        Checks.unsupported();
        return;
      } else if (payloadType == 2) {
        data.putBundle(childrenMediaItemKey, ((u14) value).toBundle(version, false));
      } else if (payloadType == 3) {
        List list = (DefaultTag) value;
        ObjectArrayBuilder builder = DefaultTag.builder();
        // Each element is bundled for this controller's version before the whole list is put as
        // one binder.
        for (int j = 0; j < list.size(); j++) {
          builder.add(((u14) list.get(j)).toBundle(version, false));
        }
        ImmutableItems bundleList = builder.build();
        data.putBinder(childrenMediaItemKey, new ItemSet(bundleList));
      } else if (payloadType == 4) {
        Checks.unsupported();
        return;
      }
    }
    callback.onWarning(seq, data);
  }

  @Override
  public void sendPlayerState(
      int seq,
      PlayerState state,
      CommandSet preSendPlayerCommands,
      boolean onlyShift,
      boolean canChangeSurface)
      throws RemoteException {
    // isOfflineAllowed is false only when onlyShift is false and command 17 is present.
    // isSurfaceChangeAllowed is false only when canChangeSurface is false and command 30 is
    // present. Example: onlyShift false, canChangeSurface true, commands {17, 30} gives offline
    // false and surface true.
    boolean isSurfaceChangeAllowed = false;
    int version = this.version;
    CounterUtils.check(version != 0);
    boolean isOfflineAllowed;
    if (!onlyShift && preSendPlayerCommands.contains(17)) {
      isOfflineAllowed = false;
    } else {
      isOfflineAllowed = true;
    }
    if (canChangeSurface || !preSendPlayerCommands.contains(30)) {
      isSurfaceChangeAllowed = true;
    }
    IResultCallback callback = this.callback;
    // Version 2 and above filters with the caller's canChangeSurface and sends both flags in a
    // separate bundle. Older versions always filter with true and get only the offline flag
    // through onDelivered.
    if (version >= 2) {
      PlayerState filteredState = state.filtered(preSendPlayerCommands, onlyShift, canChangeSurface);
      Bundle stateBundle;
      // A callback in the same process gets the state through a binder instead of a bundle.
      if (callback instanceof InProcessCallback) {
        stateBundle = new Bundle();
        stateBundle.putBinder(PlayerState.BINDER_KEY, new PlayerStateBinder(filteredState));
      } else {
        stateBundle = filteredState.toBundle(version);
      }
      Object defaults = StateFlags.DEFAULT;
      Bundle availabilityInfo = new Bundle();
      availabilityInfo.putBoolean(StateFlags.KEY_OFFLINE_ALLOWED, isOfflineAllowed);
      availabilityInfo.putBoolean(StateFlags.KEY_SURFACE_CHANGE_ALLOWED, isSurfaceChangeAllowed);
      callback.onPayload(seq, stateBundle, availabilityInfo);
      return;
    }
    Bundle stateBundle =
        state.filtered(preSendPlayerCommands, onlyShift, true)
            .toBundle(version);
    callback.onDelivered(seq, stateBundle, isOfflineAllowed);
  }

  @Override
  public void sendMetadata(
      int seq,
      MetadataSnapshot metadata,
      boolean canProgress,
      boolean preferMediaId,
      int targetVersion) throws RemoteException {
    // Bundled for targetVersion, which may differ from this controller's stored version.
    Bundle playerError =
        metadata.withFlags(canProgress, preferMediaId).toBundle(targetVersion);
    callback.onError(seq, playerError);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MediaClientCallback other = (MediaClientCallback) obj;
    // hashCode hashes the same binder, keeping it consistent with this comparison.
    return Objects.equals(callback.asBinder(), other.callback.asBinder());
  }

  @Override
  public int hashCode() {
    return Objects.hash(callback.asBinder());
  }

}
