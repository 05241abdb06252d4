package app.core;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for media3's MediaItem.RequestMetadata under its raw name, made from its builder (gz1): b the media's
// address, c the extras; d is the empty one.
public final class q14 {
    public static final q14 d = new q14(new gz1((byte) 16, false));

    public final Uri b;
    public final Bundle c;

    public q14(gz1 builder) {
        this.b = builder.b;
        this.c = builder.d;
    }
}
