package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Follows the car connection: appReceiver (kind 0, whose target is the Dispatcher subclass) hears the car host's
 * CAR_CONNECTION_UPDATED broadcast, and notifyChanged reads the connection type (0 none, 1 projection, 2 native)
 * from the car host's provider at DEFAULT_URI into type.
 */
public abstract class ConnectionMonitor {
    public static final Uri DEFAULT_URI = new Uri.Builder().scheme("content").authority("androidx.car.app.connection").build();
    public final Context context;
    public final AppBroadcastReceiver appReceiver;
    public final MutableStateFlowImpl type = new MutableStateFlowImpl(Integer.valueOf(0));

    protected ConnectionMonitor(Context context) {
        this.context = context;
        this.appReceiver = new AppBroadcastReceiver(this, (byte) 0);
    }

    /** Reads the connection type again; no provider or no row counts as not connected. */
    public final void notifyChanged() {
        int connectionType = 0;
        try (Cursor cursor = context.getContentResolver().query(DEFAULT_URI, new String[] {"CarConnectionState"}, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                connectionType = cursor.getInt(cursor.getColumnIndex("CarConnectionState"));
            }
        } catch (RuntimeException e) {
            connectionType = 0;
        }
        type.setValue(Integer.valueOf(connectionType));
    }
}
