package app.core;

import android.os.Bundle;

// Stand-in for media3's SessionPositionInfo as MediaClientCallback sends it: the playing item (its id and index), its
// position, duration and buffered position. withFlags hides the item's id and times from a controller that may not see the
// current item, and its index from one that may not see the timeline.
public final class MetadataSnapshot {
    public final String mediaId;
    public final int itemIndex;
    public final long positionMs;
    public final long durationMs;
    public final long bufferedPositionMs;

    public MetadataSnapshot(String mediaId, int itemIndex, long positionMs, long durationMs, long bufferedPositionMs) {
        this.mediaId = mediaId;
        this.itemIndex = itemIndex;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    public MetadataSnapshot withFlags(boolean canAccessItem, boolean canAccessTimeline) {
        if (canAccessItem && canAccessTimeline) {
            return this;
        }
        return new MetadataSnapshot(canAccessItem ? mediaId : null, canAccessTimeline ? itemIndex : 0,
                canAccessItem ? positionMs : 0, canAccessItem ? durationMs : -9223372036854775807L,
                canAccessItem ? bufferedPositionMs : 0);
    }

    /** The report as a controller of that interface version reads it; every version reads these keys alike. */
    public Bundle toBundle(int controllerVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("0", mediaId);
        bundle.putInt("1", itemIndex);
        bundle.putLong("2", positionMs);
        bundle.putLong("3", durationMs);
        bundle.putLong("4", bufferedPositionMs);
        return bundle;
    }
}
