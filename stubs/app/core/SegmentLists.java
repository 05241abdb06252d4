package app.core;

// Stand-in for the factory of segment list builders (Guava's ImmutableList.builder) that DnsTargetFactory calls.
public final class SegmentLists {
    private SegmentLists() {
    }

    public static SegmentListBuilder builder() {
        return new SegmentListBuilder();
    }
}
