/*
 * Holds a parsed media playlist as final fields. The constructor copies the segments, parts and
 * segment index into separate collections and derives the live edge and window end from the last
 * segment or part. apply ignores its input and returns the playlist itself.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

public final class MediaPlaylist
        extends ContentSection
{
    public final int version;
    public final int targetDuration;
    public final long startTimeUs;
    public final long durationUs;
    public final boolean isLive;
    public final boolean hasEndList;
    public final boolean hasIndependentSegments;
    public final boolean hasProgramDateTime;

    public final DefaultTag segmentList;
    public final DefaultTag variantSegments;
    public final DefaultTag partList;
    public final ImmutableMap segmentIndex;

    public final EncryptionKey encryptionKey;
    public final PlaylistStart playlistStart;
    public final ServerControl serverControl;

    public final long liveEdgeUs;
    public final long windowEndUs;
    public final boolean hasWindowEnd;
    public final long mediaSequence;
    public final int discontinuitySequence;
    public final long endOffsetUs;

    public MediaPlaylist(int version, String baseUri, List tags, long startOffsetUs, boolean hasProgramDateTime, long startTimeUs, boolean isLive, int targetDuration, long mediaSequence, int discontinuitySequence, long durationUs, long endOffsetUs, boolean sectionFlag, boolean hasEndList, boolean hasIndependentSegments, EncryptionKey encryptionKey, List variantSegments, List segments, PlaylistStart playlistStart, Map segmentIndex, List parts, ServerControl serverControl) {
        super(baseUri, tags, sectionFlag);

        this.version = version;
        this.startTimeUs = startTimeUs;
        this.hasProgramDateTime = hasProgramDateTime;
        this.isLive = isLive;
        this.targetDuration = targetDuration;
        this.mediaSequence = mediaSequence;
        this.discontinuitySequence = discontinuitySequence;
        this.durationUs = durationUs;
        this.endOffsetUs = endOffsetUs;
        this.hasEndList = hasEndList;
        this.hasIndependentSegments = hasIndependentSegments;
        this.encryptionKey = encryptionKey;

        this.variantSegments = DefaultTag.copyOf(variantSegments);
        this.segmentList = DefaultTag.copyOf(segments);
        // ImmutableMap.copyOf takes a snapshot, so later changes to the caller's map do not reach
        // this playlist.
        this.segmentIndex = ImmutableMap.copyOf(segmentIndex);
        this.partList = DefaultTag.copyOf(parts);

        this.serverControl = serverControl;
        long liveEdge;
        // The live edge is the end of the last segment, relativeStartUs plus durationUs. With no
        // segments, the last entry of variantSegments is used instead, and with neither it is 0.
        // For example, a last segment starting at 60000000 and lasting 6000000 gives 66000000.
        if (!segments.isEmpty()) {
            SegmentBase entry = (StoreV1) ListUtils.last(segments);
            liveEdge = entry.relativeStartUs + entry.durationUs;
            liveEdgeUs = liveEdge;
        } else if (!variantSegments.isEmpty()) {
            SegmentBase entry = (SegmentPart) ListUtils.last(variantSegments);
            liveEdge = entry.relativeStartUs + entry.durationUs;
            liveEdgeUs = liveEdge;
        } else {
            liveEdge = 0L;
            liveEdgeUs = 0L;
        }

        // -9223372036854775807L marks an unset time
        windowEndUs = startOffsetUs != -9223372036854775807L
                ? (startOffsetUs >= 0L ? Math.min(liveEdge, startOffsetUs) : Math.max(0L, liveEdge + startOffsetUs))
                : -9223372036854775807L;
        // hasWindowEnd is true for any non-negative offset; the unset marker is negative, so it
        // gives false. Above, a non-negative offset is capped at the live edge, while a negative
        // one counts back from the edge and is floored at 0. For example, an edge of 66000000 with
        // offset -10000000 gives 56000000.
        hasWindowEnd = (startOffsetUs >= 0L);
        this.playlistStart = playlistStart;
    }

    @Override
    public final Object apply(List input) {
        // Returns this playlist unchanged; the input list is never read.
        return this;
    }
}
