/*
 * Hands the Bluetooth A2DP profile proxy to a BluetoothDeviceTracker as the system connects or
 * drops it, and asks the tracker to refresh after each change. Callbacks for any other profile are
 * ignored.
 */
package app.core;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;

public final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothDeviceTracker owner;

    public A2dpServiceListener(final BluetoothDeviceTracker owner) {
        this.owner = owner;
    }

    // Profile 2 is BluetoothProfile.A2DP
    @Override
    public final void onServiceConnected(final int profileType, final BluetoothProfile proxy) {
        // Fails with NullPointerException on a null proxy, before the profile check runs.
        proxy.getClass();
        if (profileType == 2) {
            BluetoothA2dp a2dp;
            if (proxy instanceof BluetoothA2dp) {
                a2dp = (BluetoothA2dp) proxy;
            } else {
                // A proxy of any other type is stored as null, the same as a disconnect.
                a2dp = null;
            }
            final BluetoothDeviceTracker controller = this.owner;
            controller.connectedProxy = a2dp;
            controller.refresh();
        }
    }

    @Override
    public final void onServiceDisconnected(final int profileType) {
        if (profileType == 2) {
            final BluetoothDeviceTracker controller = this.owner;
            controller.connectedProxy = null;
            // With no proxy the route publishes no codec and no connected device.
            controller.refresh();
        }
    }
}
