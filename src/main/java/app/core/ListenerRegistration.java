/*
 * Registration that receives progress events and can be cancelled or removed.
 */
package app.core;

public interface ListenerRegistration {
    void onEvent(ProgressListener progressListener);

    void cancel();

    void remove();
}
