package app.core;

/**
 * A listener that a ListenerBroadcaster notifies on its own handler's thread, each call with the
 * broadcaster's priority and key (RunnableDispatch, NotifyTask and ProgressTask make the calls).
 */
public interface ListenerSink {
    void onSuccess(int priority, MediaPeriodKey key);

    void onFailure(int priority, MediaPeriodKey key);

    void onResult(int priority, MediaPeriodKey key, JsonReader2 result);

    void onError(int priority, MediaPeriodKey key, Exception error);

    void onProgress(int priority, MediaPeriodKey key, int progress);
}
