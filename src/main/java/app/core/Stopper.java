package app.core;

/** A broadcast target (AppBroadcastReceiver kind 8) that stops its work on the broadcast. */
public interface Stopper {
    void stop();
}
