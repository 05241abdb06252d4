package app.core;

import android.net.Uri;

// Stand-in for media3's UriUtil under an obfuscated name: f resolves a reference against a base address (RFC 3986).
public final class nz6 {
    private nz6() {
    }

    public static Uri f(String base, String reference) {
        if (base == null || base.isEmpty()) {
            return Uri.parse(reference == null ? "" : reference);
        }
        return Uri.parse(java.net.URI.create(base).resolve(reference == null ? "" : reference).toString());
    }
}
