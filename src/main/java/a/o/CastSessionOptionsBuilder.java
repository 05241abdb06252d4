package a.o;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

/** The builder of CastSessionOptions's cast options: the device, its listener and the extras. */
public final class CastSessionOptionsBuilder {
    public CastDevice a_3;
    public CastSessionListener b;
    public Bundle c;

    public CastSessionOptionsBuilder(CastDevice device, CastSessionListener listener) {
        this.a_3 = device;
        this.b = listener;
    }
}
