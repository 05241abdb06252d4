/*
 * Runs one of three actions against a connection monitor, chosen by kind. Kind 0 unregisters the
 * monitor's receiver. Kind 1 registers it for car-connection update broadcasts and then notifies.
 * Any other kind only notifies. Kind 0 depends on an earlier kind 1 run, because unregistering a
 * receiver that is not registered throws IllegalArgumentException.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

public final class ReceiverTask implements Runnable {
    public final byte kind;
    public final ConnectionMonitor  receiver;

    public ReceiverTask(ConnectionMonitor monitor, byte kind) {
        this.kind      = kind;
        this.receiver  = monitor;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ConnectionMonitor receiver = this.receiver;
        switch (kind) {
            case 0:
                receiver.context.unregisterReceiver(receiver.appReceiver);
                return;
            case 1: {
                AppBroadcastReceiver appReceiver = receiver.appReceiver;
                IntentFilter filter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                int version = Build.VERSION.SDK_INT;
                Context context = receiver.context;
                // From API 33, the flags overload of registerReceiver is used; older versions go
                // through BaseState.registerCompat.
                if (version >= 33) {
                    context.registerReceiver(appReceiver, filter, 2);
                } else {
                    BaseState.registerCompat(context, appReceiver, filter);
                }
                // Notifies right after registering, so listeners get a value before the first
                // broadcast arrives.
                receiver.notifyChanged();
                return;
            }
            default: {
                Uri uri = ConnectionMonitor.DEFAULT_URI;
                receiver.notifyChanged();
                return;
            }
        }
    }
}
