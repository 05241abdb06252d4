/*
 * Pairs an Android Uri with its string form. The one-argument constructor derives the string by
 * Uri.toString(), and equality and hashing both use the two fields.
 */
package app.core;

import android.net.Uri;

import java.util.Objects;

public final class ParsedUri {
    public final Uri uri;
    public final String uriString;

    public ParsedUri(Uri uri) {
        this(uri, uri.toString());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParsedUri)) {
            return false;
        }
        ParsedUri other = (ParsedUri) o;
        // Objects.equals allows either field to be null; two instances are equal only when both
        // uri and string match.
        if (!Objects.equals(this.uri, other.uri)) {
            return false;
        }
        return Objects.equals(this.uriString, other.uriString);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(uri, uriString);
    }

    public ParsedUri(Uri uri, String uriString) {
        this.uri = uri;
        this.uriString = uriString;
    }
}
