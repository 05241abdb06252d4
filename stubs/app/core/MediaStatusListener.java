package app.core;

// Stand-in: the cast media client's callback type under the name a request's pending result reads it by (RemoteMediaClient.Callback is one).
public interface MediaStatusListener {
    void onStatusUpdated();

    void onQueueStatusUpdated();
}
