package app.core;

// Stand-in for Play services' runner of one queued API call on a client's connection.
public final class CallTask {
    public final ApiCall call;

    public CallTask(ApiCall call) {
        this.call = call;
    }
}
