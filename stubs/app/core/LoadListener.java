package app.core;

// Stand-in for media3's MediaSourceEventListener as DeferredAction2 calls it: a load started or failed for a period.
public interface LoadListener {
    void onLoadStarted(int windowIndex, MediaPeriodKey periodId, Timeline loadInfo, EventListener2 loadData);

    void onLoadFailed(int windowIndex, MediaPeriodKey periodId, Timeline loadInfo, EventListener2 loadData);
}
