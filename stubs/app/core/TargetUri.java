package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

// Stand-in for gRPC's target Uri as DnsTargetFactory reads it: scheme, authority and path, the path's segments,
// and the authority check (a valid URI authority without user info).
public final class TargetUri {
    public final String scheme;
    public final String authority;
    public final String path;

    public TargetUri(String scheme, String authority, String path) {
        this.scheme = scheme;
        this.authority = authority;
        this.path = path;
    }

    /** Adds the path's segments: the text between slashes, a leading slash left out. */
    public static void splitPath(String path, SegmentListBuilder builder) {
        if (path == null || path.isEmpty()) {
            return;
        }
        String rest = path.startsWith("/") ? path.substring(1) : path;
        for (String segment : rest.split("/", -1)) {
            builder.add(segment);
        }
    }

    public void appendAuthority(StringBuilder text) {
        text.append(authority);
    }

    /** The authority itself; throws IllegalArgumentException when it is no valid authority or has user info. */
    public static String checkAuthority(String authority) {
        URI uri;
        try {
            uri = new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
        if (uri.getUserInfo() != null) {
            throw new IllegalArgumentException("Userinfo must not be present on authority: '" + authority + "'");
        }
        return authority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TargetUri)) {
            return false;
        }
        TargetUri uri = (TargetUri) other;
        return Objects.equals(scheme, uri.scheme) && Objects.equals(authority, uri.authority) && Objects.equals(path, uri.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, authority, path);
    }

    @Override
    public String toString() {
        return scheme + ":" + (authority != null ? "//" + authority : "") + path;
    }
}
