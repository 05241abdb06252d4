package app.core;

// Stand-in for Play services' queued API call message: the call's runner, the sign-in generation it was queued
// under and the client it runs on.
public final class QueuedCall {
    public final CallTask task;
    public final int generation;
    public final ApiClient client;

    public QueuedCall(CallTask task, int generation, ApiClient client) {
        this.task = task;
        this.generation = generation;
        this.client = client;
    }
}
