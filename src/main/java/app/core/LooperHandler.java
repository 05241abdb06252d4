package app.core;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper (AvailabilityHandler, SessionTransportManager); kind tells its uses apart. */
public class LooperHandler extends Handler {
    public final byte kind;

    public LooperHandler(Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
    }
}
