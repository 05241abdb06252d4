/*
 * Wraps a track representation whose time range comes from the given range info; when that info
 * has no positive end, it supplies a fallback state instead of a range.
 */
package app.core;

import android.net.Uri;
import app.core.dash.EmptyState;
import app.core.dash.Link;
import app.core.dash.RangeInfo;
import app.core.dash.TimeRange;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class ArtistAlbumEntry extends TrackRepresentation {
    public final EmptyState emptyState;
    public final TimeRange range;

    public ArtistAlbumEntry(Format format, ImmutableList links, RangeInfo rangeInfo, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        super(format, links, rangeInfo, firstList, secondList, thirdList);
        // The links list must hold at least one entry, because get(0) throws on an empty list.
        Uri.parse(((Link) links.get(0)).url);
        long end = rangeInfo.end;
        TimeRange computed;
        // An end of zero or below means there is no range. For example, end 0 leaves range null,
        // while start 5 and end 100 give a TimeRange from 5 to 100.
        if (end <= 0L) {
            computed = null;
        } else {
            computed = new TimeRange(rangeInfo.start, end, null);
        }

        this.range = computed;
        // Exactly one of range and emptyState is non-null, so getRange and getFallback never both
        // return a value. The fallback carries a placeholder range from 0 to -1.
        emptyState = range == null ? new EmptyState(new TimeRange(0L, -1L, null), (byte) 23) : null;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final FallbackState getFallback() {
        return emptyState;
    }

    @Override
    public final TimeRange getRange() {
        return this.range;
    }
}
