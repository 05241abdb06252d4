package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Bluetooth adapter, A2DP connection and codec broadcasts: each makes the tracker read the link again. */
public final class BluetoothReceiver extends BroadcastReceiver {
    public final BluetoothAudioTracker tracker;

    public BluetoothReceiver(BluetoothAudioTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        tracker.refreshRoute();
    }
}
