/*
 * Turns each broadcast into an edge change. It reads the monitor's current state and calls
 * setActive only when that state differs from the one recorded at the previous broadcast, then
 * records the new state.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PowerStateReceiver extends BroadcastReceiver {
    public final PowerMonitor monitor;
    public boolean wasActive = false;

    public PowerStateReceiver(PowerMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PowerMonitor monitor = this.monitor;
        boolean active = monitor.isActive();
        if (monitor.isActive() && !this.wasActive) {
            monitor.setActive(true);
        } else if (!active && this.wasActive) {
            monitor.setActive(false);
        }

        this.wasActive = active;
    }
}
