package a.o;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

/** The builder of hf0's cast options: the device, its listener and the extras. */
public final class g54 {
    public CastDevice a_3;
    public k39 b;
    public Bundle c;

    public g54(CastDevice device, k39 listener) {
        this.a_3 = device;
        this.b = listener;
    }
}
