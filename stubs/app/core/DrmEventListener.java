package app.core;

// Stand-in for media3's DRM session event listener as MediaEventListener forwards it.
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodKey mediaPeriodId, int state);

    void onDrmKeysLoaded(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error);
}
