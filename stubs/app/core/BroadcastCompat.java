package app.core;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// Stand-in for androidx.core's broadcast helpers under the name DelayedTask calls: a broadcast sent with options
// (API 34 and up).
public final class BroadcastCompat {
    private BroadcastCompat() {
    }

    /** The options the broadcast goes with: as given. */
    public static BroadcastOptions configure(BroadcastOptions options) {
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
