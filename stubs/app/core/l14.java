package app.core;

import android.net.Uri;

import java.util.UUID;

// Stand-in for media3's MediaItem.DrmConfiguration.Builder under its raw name: d the DRM scheme, e the licence
// server's address (neither set for a plain item).
public final class l14 {
    public UUID d;
    public Uri e;
}
