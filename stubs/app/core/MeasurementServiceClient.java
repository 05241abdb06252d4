package app.core;

import android.util.Log;

// Stand-in for the measurement SDK's service client (DeferredSdkInit's "ServiceClient", renamed in that file: the tree's
// ServiceClient is Play services' client base): the SDK's own events it sends to the measurement service. No service
// is reachable here, so each event goes to the device log, and a submitted call runs at once (and finds no service).
public final class MeasurementServiceClient {
    /** Checks the caller may use the client; the stand-in has no worker thread of its own, so any thread may. */
    public void checkOnThread() {
    }

    /** Checks the client is set up before a call is made; it is once made. */
    public void checkReady() {
    }

    public RequestMetadata buildMetadata(boolean forUpload) {
        return new RequestMetadata(forUpload);
    }

    public void submit(Runnable call) {
        call.run();
    }

    /** submit under the name the sGTM upload step calls. */
    public void enqueue(Runnable call) {
        submit(call);
    }

    /** Sends the named start-up event. */
    public void logInitEvent(String name) {
        Log.i("FA", "Init event: " + name);
    }

    /** Sends the named event with the time it happened (ms). */
    public void logTimedEvent(long timeMs, String name) {
        Log.i("FA", "Timed event: " + name + " at " + timeMs);
    }
}
