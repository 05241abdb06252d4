package app.core;

import java.io.IOException;

// Stand-in for media3's media source event listener as MediaEventListener forwards it: a window index, the
// period's id and what happened to one of its loads or its media.
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData, int retryCount);

    void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData);

    void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData);

    void onLoadError(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId, MediaData mediaData);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey mediaPeriodId, MediaData mediaData);

    void onReaderEvent(int windowIndex, MediaPeriodKey mediaPeriodId, JsonReader2 reader);
}
