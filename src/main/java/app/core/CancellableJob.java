/*
 * Contract for a job that can be cancelled and queried for cancellation, applied to get
 * PlaybackCallbacks, and offered VuEvent values.
 */
package app.core;

public interface CancellableJob {
    boolean isCancelled();
    void cancel();

    PlaybackCallbacks apply();
    boolean tryAccept(VuEvent value);
}
