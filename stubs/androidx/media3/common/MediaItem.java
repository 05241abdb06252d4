// Stand-in for androidx.media3.common.MediaItem (Media3): an id, where to load it from, and its metadata.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public static final String DEFAULT_MEDIA_ID = "";

    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;

    private MediaItem(String mediaId, LocalConfiguration localConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.mediaId = mediaId;
        b.metadata = mediaMetadata;
        if (localConfiguration != null) {
            b.uri = localConfiguration.uri;
            b.mimeType = localConfiguration.mimeType;
            b.customCacheKey = localConfiguration.customCacheKey;
            b.tag = localConfiguration.tag;
        }
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        MediaItem other = (MediaItem) o;
        // Media3 compares metadata with equals. This stub compares it by reference, and
        // MediaMetadata here has no equals, so two items with matching but separate metadata
        // objects are unequal.
        return mediaId.equals(other.mediaId)
                && java.util.Objects.equals(localConfiguration, other.localConfiguration)
                && mediaMetadata == other.mediaMetadata;
    }

    @Override
    public int hashCode() {
        return mediaId.hashCode() * 31 + java.util.Objects.hashCode(localConfiguration);
    }

    /** Where the item is loaded from. */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final String customCacheKey;
        public final Object tag;

        LocalConfiguration(Uri uri, String mimeType, String customCacheKey, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.customCacheKey = customCacheKey;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof LocalConfiguration)) return false;
            LocalConfiguration other = (LocalConfiguration) o;
            return uri.equals(other.uri) && java.util.Objects.equals(mimeType, other.mimeType)
                    && java.util.Objects.equals(customCacheKey, other.customCacheKey)
                    && java.util.Objects.equals(tag, other.tag);
        }

        @Override
        public int hashCode() {
            return uri.hashCode();
        }
    }

    public static final class Builder {
        String mediaId;
        Uri uri;
        String mimeType;
        String customCacheKey;
        Object tag;
        MediaMetadata metadata;

        public Builder setMediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public Builder setUri(String uri) { this.uri = uri == null ? null : Uri.parse(uri); return this; }
        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
        public Builder setCustomCacheKey(String key) { this.customCacheKey = key; return this; }
        public Builder setTag(Object tag) { this.tag = tag; return this; }
        public Builder setMediaMetadata(MediaMetadata metadata) { this.metadata = metadata; return this; }

        public MediaItem build() {
            LocalConfiguration config = uri == null ? null : new LocalConfiguration(uri, mimeType, customCacheKey, tag);
            // Media3's builder falls back to DEFAULT_MEDIA_ID when no id is set. This stub uses
            // the URI's string instead, so fromUri("a.mp3") gets mediaId "a.mp3"; only with
            // neither an id nor a URI does it use DEFAULT_MEDIA_ID.
            String id = mediaId != null ? mediaId : (uri != null ? uri.toString() : DEFAULT_MEDIA_ID);
            return new MediaItem(id, config, metadata != null ? metadata : MediaMetadata.EMPTY);
        }
    }
}
