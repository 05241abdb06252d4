/*
 * Immutable record pairing a content Uri with a byte length and an integer version.
 */
package app.core;

import android.net.Uri;

public final class ContentUriInfo {
    public final Uri uri;
    public final long byteLength;
    public final int version;

    public ContentUriInfo(Uri uri, long byteLength, int version) {
        this.uri = uri;
        this.byteLength = byteLength;
        this.version = version;
    }
}
