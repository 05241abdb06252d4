package app.core;

import android.net.Uri;

public final class UriSource implements DataSource {
    public final Uri uri;

    /**
     * The uri is stored as given, and null is not rejected.
     */
    public UriSource(Uri uri) {
        this.uri = uri;
    }
}
