package app.core;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for a builder under its raw name; kind 16 is media3's MediaItem.RequestMetadata.Builder: b the media's
// address, d the extras.
public final class gz1 {
    public final byte kind;
    public Uri b;
    public Bundle d;

    public gz1(byte kind, boolean unused) {
        this.kind = kind;
    }
}
