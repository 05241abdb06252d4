package app.core;

/** A broadcast target (AppBroadcastReceiver kind 6) that reads its state again on each broadcast. */
public interface RefreshHolder {
    void refresh();
}
