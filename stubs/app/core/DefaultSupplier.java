package app.core;

import androidx.media3.exoplayer.DefaultLoadControl;

// Stand-in for the default-value suppliers media3's player builder makes: kind 4 the default load control.
public final class DefaultSupplier implements Provider2 {
    public final byte kind;

    public DefaultSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 4 ? new DefaultLoadControl.Builder().build() : null;
    }
}
