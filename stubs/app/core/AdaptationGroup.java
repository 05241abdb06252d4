package app.core;

import java.util.List;

// Stand-in for media3's DASH adaptation set as SegmentedTimeline copies it: id, track type, representations and
// its accessibility (flags), essential (roles) and supplemental (labels) descriptors.
public final class AdaptationGroup {
    public final long id;
    public final int type;
    public final List representations;
    public final List flags;
    public final List roles;
    public final List labels;

    public AdaptationGroup(long id, int type, List representations, List flags, List roles, List labels) {
        this.id = id;
        this.type = type;
        this.representations = representations;
        this.flags = flags;
        this.roles = roles;
        this.labels = labels;
    }
}
