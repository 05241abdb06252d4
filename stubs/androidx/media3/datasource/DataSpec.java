// Stand-in for androidx.media3.datasource.DataSpec (Media3): which bytes of which URI to read.
package androidx.media3.datasource;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int FLAG_ALLOW_GZIP = 1;

    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;
    public final Map<String, String> httpRequestHeaders;
    public final Object customData;
    /** 1 GET, 2 POST, 3 HEAD; the body a POST sends (null for none). */
    public final int httpMethod;
    public final byte[] httpBody;

    public DataSpec(Uri uri) {
        this(uri, 0, -1, null, 0, Collections.emptyMap(), null);
    }

    public DataSpec(Uri uri, long position, long length) {
        this(uri, position, length, null, 0, Collections.emptyMap(), null);
    }

    /** The full form; the position offset is not kept. */
    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders, long position, long length, String key, int flags) {
        this(uri, position, length, key, flags, httpRequestHeaders, null, httpMethod, httpBody);
    }

    private DataSpec(Uri uri, long position, long length, String key, int flags, Map<String, String> headers, Object customData) {
        this(uri, position, length, key, flags, headers, customData, 1, null);
    }

    /**
     * No argument is checked in this stub, and the header map is stored as given. Media3 rejects a
     * negative position and any length that is neither positive nor -1, and it stores an
     * unmodifiable copy of the headers.
     */
    private DataSpec(Uri uri, long position, long length, String key, int flags, Map<String, String> headers, Object customData,
            int httpMethod, byte[] httpBody) {
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
        this.httpRequestHeaders = headers;
        this.customData = customData;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.uri = uri;
        b.position = position;
        b.length = length;
        b.key = key;
        b.flags = flags;
        b.headers = httpRequestHeaders;
        b.customData = customData;
        b.httpMethod = httpMethod;
        b.httpBody = httpBody;
        return b;
    }

    public DataSpec withUri(Uri newUri) {
        return new DataSpec(newUri, position, length, key, flags, httpRequestHeaders, customData, httpMethod, httpBody);
    }

    public DataSpec subrange(long offset) {
        return subrange(offset, length == -1 ? -1 : length - offset);
    }

    public DataSpec subrange(long offset, long newLength) {
        // This stub goes through the seven-argument constructor, so the result resets to GET with
        // no body, unlike Media3, which keeps the HTTP method and body; withAdditionalHeaders
        // below does the same.
        return new DataSpec(uri, position + offset, newLength, key, flags, httpRequestHeaders, customData);
    }

    public DataSpec withAdditionalHeaders(Map<String, String> additional) {
        Map<String, String> merged = new HashMap<>(httpRequestHeaders);
        merged.putAll(additional);
        return new DataSpec(uri, position, length, key, flags, merged, customData);
    }

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + position + ", " + length + ", " + key + "]";
    }

    public static final class Builder {
        Uri uri;
        long position;
        long length = -1;
        String key;
        int flags;
        Map<String, String> headers = Collections.emptyMap();
        Object customData;
        int httpMethod = 1;
        byte[] httpBody;

        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setUri(String uri) { this.uri = Uri.parse(uri); return this; }
        public Builder setPosition(long position) { this.position = position; return this; }
        public Builder setLength(long length) { this.length = length; return this; }
        public Builder setKey(String key) { this.key = key; return this; }
        public Builder setFlags(int flags) { this.flags = flags; return this; }
        public Builder setCustomData(Object customData) { this.customData = customData; return this; }

        public Builder setHttpRequestHeaders(Map<String, String> headers) {
            this.headers = headers == null ? Collections.emptyMap() : headers;
            return this;
        }

        public DataSpec build() {
            if (uri == null) throw new IllegalStateException("The uri must be set.");
            return new DataSpec(uri, position, length, key, flags, headers, customData, httpMethod, httpBody);
        }
    }
}
