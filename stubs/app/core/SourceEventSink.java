package app.core;

// Stand-in for the listener media3's playlist hands its sources' events to (its analytics collector): the
// source and DRM events in playlist terms; a DRM key load or removal reaches it as a period acquired or released.
public interface SourceEventSink extends SourceEventListener {
    void onPeriodAcquired(Integer windowIndex, MediaPeriodKey mediaPeriodId);

    void onPeriodReleased(Integer windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmSessionAcquired(int windowIndex, MediaPeriodKey mediaPeriodId, int state);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error);
}
