/*
 * Creates DNS resolvers for one fixed target URI and returns null for any scheme other than dns.
 * Equality, hashing and text all come from that target.
 */
package app.core;

public final class DnsTargetFactory implements ResolverFactory {
    public final TargetUri target;

    public DnsTargetFactory(TargetUri targetUri) {
        targetUri.getClass();
        this.target = targetUri;
    }

    @Override
    public final DnsTargetResolver newResolver(ResolverSource source, ResolverArgs args) {
        // The source must be a NetworkRequest: a different type fails the cast, and null fails at
        // getClass.
        NetworkRequest network = (NetworkRequest) source;
        network.getClass();
        TargetUri targetUri = this.target;
        boolean isDns = "dns".equals(targetUri.scheme);
        String authority = null;
        if (!isDns) {
            return null;
        }
        SegmentListBuilder builder = SegmentLists.builder();
        TargetUri.splitPath(targetUri.path, builder);
        SegmentList segments = builder.build();
        // At least one path segment is required; the first becomes the name to resolve and any
        // others are ignored.
        Checks.checkArgument(!segments.isEmpty(), "expected 1 path segment in target %s but found %s", targetUri, segments);
        String name = (String) segments.get(0);
        // Without an authority, null is passed to checkAuthority.
        if (targetUri.authority != null) {
            StringBuilder text = new StringBuilder();
            targetUri.appendAuthority(text);
            authority = text.toString();
        }
        TargetUri.checkAuthority(authority);
        // The resolver gets the shared default clock, a fresh timer and the NetworkRequest default
        // for enabled.
        ClockSource clockSource = ResolverDefaults.timeSource;
        ElapsedTimer timer = new ElapsedTimer();
        boolean enabled = NetworkRequest.enabledByDefault;
        return new DnsTargetResolver(name, args, clockSource, timer, enabled);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DnsTargetFactory)) {
            return false;
        }
        return this.target.equals(((DnsTargetFactory) obj).target);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.target.toString();
    }
}
