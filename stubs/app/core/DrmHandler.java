package app.core;

import android.net.Uri;

import java.util.UUID;

// Stand-in for media3's MediaItem.DrmConfiguration under the name the player files give it: the DRM scheme and licence
// server an item is played with.
public final class DrmHandler {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmHandler(DrmBuilder builder) {
        this.scheme = builder.schemeUuid;
        this.licenseUri = builder.licenseUri;
    }
}
