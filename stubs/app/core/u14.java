package app.core;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

// Stand-in under a raw name for media3's MediaItem as the media session stub reads it from a controller's bundle (b):
// its media id (key "0") and, when the bundle carries one, where it loads from (key "5": uri "0", MIME type "1").
// Every controller version writes these keys alike. It is also made from its raw parts (media id, clipping k14, where it
// loads from p14, live o14, metadata t24, request q14): a_3 is the media id, d the metadata, f the request metadata.
public final class u14 {
    public final MediaItem item;
    public final String a_3;
    public final t24 d;
    public final q14 f;

    private u14(MediaItem item) {
        this.item = item;
        this.a_3 = item.mediaId;
        this.d = t24.of(item.mediaMetadata);
        this.f = q14.d;
    }

    /** A media3 item under this name. */
    public static u14 of(MediaItem item) {
        return new u14(item);
    }

    public u14(String mediaId, k14 clipping, p14 local, o14 live, t24 metadata, q14 request) {
        MediaItem.Builder builder = new MediaItem.Builder().setMediaId(mediaId).setMediaMetadata(metadata.metadata);
        if (local != null) {
            builder.setUri(local.uri).setMimeType(local.mimeType).setCustomCacheKey(local.customCacheKey);
        }
        this.item = builder.build();
        this.a_3 = mediaId;
        this.d = metadata;
        this.f = request;
    }

    public static u14 b(int controllerVersion, Bundle bundle) {
        MediaItem.Builder builder = new MediaItem.Builder().setMediaId(bundle.getString("0", MediaItem.DEFAULT_MEDIA_ID));
        Bundle local = bundle.getBundle("5");
        if (local != null) {
            builder.setUri(local.getString("0")).setMimeType(local.getString("1"));
        }
        return new u14(builder.build());
    }

    /**
     * The item as a controller of that version reads it (b above): its media id, and where it loads from only when asked;
     * every version reads these keys alike.
     */
    public Bundle toBundle(int controllerVersion, boolean includeLocalConfiguration) {
        Bundle bundle = new Bundle();
        bundle.putString("0", item.mediaId);
        MediaItem.LocalConfiguration local = item.localConfiguration;
        if (includeLocalConfiguration && local != null) {
            Bundle localBundle = new Bundle();
            localBundle.putString("0", local.uri.toString());
            localBundle.putString("1", local.mimeType);
            bundle.putBundle("5", localBundle);
        }
        return bundle;
    }

    /**
     * The session callback's default answer to a controller's items (media3's onAddMediaItems): a future of the items
     * when each says where it loads from, else a failed one, as no callback resolves them.
     */
    public static Object resolveAll(java.util.List items) {
        for (Object item : items) {
            if (((u14) item).item.localConfiguration == null) {
                return qs.M(new UnsupportedOperationException());
            }
        }
        return qs.N(items);
    }
}
