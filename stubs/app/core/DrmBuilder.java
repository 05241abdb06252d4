package app.core;

import android.net.Uri;

import java.util.UUID;

// Stand-in for media3's MediaItem.DrmConfiguration.Builder, as MediaQueueBuilder holds one (the build's DrmConfig is a
// download request's parcel, another class): no scheme and no licence server until one is set.
public final class DrmBuilder {
    public UUID schemeUuid;
    public Uri licenseUri;
}
