package app.core;

import android.net.Uri;

import java.util.UUID;

// Stand-in for media3's MediaItem.DrmConfiguration under its raw name, made from its builder (l14): the DRM scheme
// and the licence server's address.
public final class m14 {
    public final UUID scheme;
    public final Uri licenseUri;

    public m14(l14 builder) {
        this.scheme = builder.d;
        this.licenseUri = builder.e;
    }
}
