package app.core;

import app.core.dash.RangeInfo;
import app.core.dash.TimeRange;
import com.google.common.collect.ImmutableList;
import java.util.List;

// Stand-in for media3's DASH representation, which SegmentedTimeline keeps or drops whole and ArtistAlbumEntry (one
// segment) extends: its format, base addresses, segment base and event, essential and supplemental descriptors.
public abstract class TrackRepresentation {
    public final Format format;
    public final ImmutableList baseUrls;
    public final List inbandEventStreams;
    public final List essentialProperties;
    public final List supplementalProperties;

    protected TrackRepresentation(Format format, ImmutableList baseUrls, RangeInfo segmentBase, List inbandEventStreams,
            List essentialProperties, List supplementalProperties) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.inbandEventStreams = inbandEventStreams;
        this.essentialProperties = essentialProperties;
        this.supplementalProperties = supplementalProperties;
    }

    public abstract String getKey();

    public abstract FallbackState getFallback();

    public abstract TimeRange getRange();
}
