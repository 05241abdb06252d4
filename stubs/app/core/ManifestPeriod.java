package app.core;

import java.util.List;

// Stand-in for media3's DASH manifest period as SegmentedTimeline copies it: its id, start in the manifest, its
// adaptation sets and its event streams (metadata).
public final class ManifestPeriod {
    public final String id;
    public final long startMs;
    public final List adaptationSets;
    public final List metadata;

    public ManifestPeriod(String id, long startMs, List adaptationSets, List metadata) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
        this.metadata = metadata;
    }
}
