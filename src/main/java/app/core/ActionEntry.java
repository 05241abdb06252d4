/*
 * Holds one immutable track record that implements TitledItem, with value equality, hashing and a
 * readable dump over all fourteen fields. The full constructor assigns every field as given, and
 * the mask constructor fills defaults for unset arguments before delegating to it. getSearchKey
 * builds a text key from the normalized title, artists, media kind and a coarse duration, and
 * falls back to trackId when too little is known. copy builds a new instance that replaces
 * selected fields and keeps the rest from the source entry.
 */
package app.core;

import java.util.List;

public final class ActionEntry implements TitledItem {
    public final String trackId;
    public final String title;
    public final List artists;
    public final Album album;
    /**
     * Only a positive value of this field takes part in the search key; null or non-positive
     * durations are left out of it.
     */
    public final Long durationMs;
    public final ArtworkSource artwork;
    public final MediaKind kind;
    public final boolean explicit;
    public final Integer trackNumber;
    public final Integer year;
    public final String plays;
    public final boolean available;
    public final PlayContext context;
    public final String subtitle;

    // Bits of the mask select the default for the matching argument; plays is always null here.
    public ActionEntry(String str, String str2, List list, Album album, Long l, ArtworkSource artworkSource, MediaKind mediaType2, boolean z, Integer num, Integer num2, boolean z2, PlayContext playContext, String str4, int i) {
        // Bits 1, 2 and 4 are never tested, so trackId, title and artists always come from the
        // arguments. Set bits make album, duration, trackNumber, year, context and subtitle null,
        // artwork ArtworkSource.DEFAULT, kind MediaKind.SONG, explicit false and available true.
        // For example, i = 96 (32 | 64) keeps every argument except artwork and kind.
        this(str, str2, list, (i & 8) != 0 ? null : album, (i & 16) != 0 ? null : l, (i & 32) != 0 ? ArtworkSource.DEFAULT : artworkSource, (i & 64) != 0 ? MediaKind.SONG : mediaType2, (i & 128) != 0 ? false : z, (i & 256) != 0 ? null : num, (i & 512) != 0 ? null : num2, null, (i & 2048) != 0 ? true : z2, (i & 4096) != 0 ? null : playContext, (i & 8192) != 0 ? null : str4);
    }

    @Override
    public final ArtworkSource getLocation() {
        return this.artwork;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSearchKey() {
        // Title and artists are normalized separately, and the artists are first joined with
        // single spaces so the normalizer sees one string.
        String normalizedTitle = TextNormalizer.normalize(this.title);
        String normalizedArtists = TextNormalizer.normalize(ListUtils.joinToString(this.artists, " ", null, null, new ArtistFormatter((byte) 21), 30));
        MediaKind kind = this.kind;
        MediaKind video = MediaKind.VIDEO;
        // Video and music video share the "v" prefix and every other kind gets "a", so the same
        // title and artists give different keys for audio and video.
        String str = (kind == video || kind == MediaKind.MUSIC_VIDEO) ? "v" : "a";
        Long sec = this.durationMs;
        String str2 = "";
        if (sec != null) {
            // A zero or negative duration is treated like null and leaves the duration part empty.
            if (!(sec.longValue() > 0)) {
                sec = null;
            }
            if (sec != null) {
                // Integer division by 3000 puts durations into three-second buckets, so 185000 ms
                // and 187999 ms both give "61" and match each other.
                str2 = String.valueOf(sec.longValue() / 3000);
            }
        }
        // The composite key is used only when the title part is non-empty and at least one of the
        // artist or duration parts is non-empty; otherwise trackId is returned. Example: kind SONG
        // with a duration of 185000 gives "a|" + title + "|" + artists + "|61".
        return (normalizedTitle.length() <= 0 || (normalizedArtists.length() <= 0 && str2.length() <= 0)) ? this.trackId : str + "|" + normalizedTitle + "|" + normalizedArtists + "|" + str2;
    }

    public final String getArtistNames() {
        // The same artist list is joined with ", " for display, unlike the single space used in
        // getSearchKey.
        return ListUtils.joinToString(this.artists, ", ", null, null, new ArtistFormatter((byte) 22), 30);
    }

    /**
     * Stores each argument with no checks, and keeps the caller's List reference in artists.
     */
    public ActionEntry(String str, String str2, List list, Album album, Long l, ArtworkSource artworkSource, MediaKind mediaType2, boolean z, Integer num, Integer num2, String str3, boolean z2, PlayContext playContext, String str4) {
        this.trackId = str;
        this.title = str2;
        this.artists = list;
        this.album = album;
        this.durationMs = l;
        this.artwork = artworkSource;
        this.kind = mediaType2;
        this.explicit = z;
        this.trackNumber = num;
        this.year = num2;
        this.plays = str3;
        this.available = z2;
        this.context = playContext;
        this.subtitle = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionEntry)) {
            return false;
        }
        ActionEntry actionEntry = (ActionEntry) obj;
        // Compares all fourteen fields, with kind compared by reference and the rest through
        // Equality.areEqual or primitive ==. Two entries with the same trackId but different plays
        // or context are therefore unequal.
        return Equality.areEqual(this.trackId, actionEntry.trackId) && Equality.areEqual(this.title, actionEntry.title) && Equality.areEqual(this.artists, actionEntry.artists) && Equality.areEqual(this.album, actionEntry.album) && Equality.areEqual(this.durationMs, actionEntry.durationMs) && Equality.areEqual(this.artwork, actionEntry.artwork) && this.kind == actionEntry.kind && this.explicit == actionEntry.explicit && Equality.areEqual(this.trackNumber, actionEntry.trackNumber) && Equality.areEqual(this.year, actionEntry.year) && Equality.areEqual(this.plays, actionEntry.plays) && this.available == actionEntry.available && Equality.areEqual(this.context, actionEntry.context) && Equality.areEqual(this.subtitle, actionEntry.subtitle);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals, in the same order, with multiplier 31, so equal entries
        // hash equally. trackId and kind are dereferenced without null checks, so hashing needs
        // both to be non-null; other null fields add 0.
        int e = HashMix.mixString(this.trackId.hashCode() * 31, 31, this.title);
        int e1 = CapacityCalculator.hashObject(this.artists, e, 31);
        Album album = this.album;
        int hashCode = (e1 + (album == null ? 0 : album.hashCode())) * 31;
        Long l = this.durationMs;
        int e2 = CapacityCalculator.hashObject(this.artwork, (hashCode + (l == null ? 0 : l.hashCode())) * 31, 31);
        int e3 = ObjectHelpers.hashBoolean((this.kind.hashCode() + e2) * 31, 31, this.explicit);
        Integer trackNumber = this.trackNumber;
        int e4 = (e3 + (trackNumber == null ? 0 : trackNumber.hashCode())) * 31;
        Integer num = this.year;
        int e5 = (e4 + (num == null ? 0 : num.hashCode())) * 31;
        String plays = this.plays;
        int e6 = ObjectHelpers.hashBoolean((e5 + (plays == null ? 0 : plays.hashCode())) * 31, 31, this.available);
        PlayContext playContext = this.context;
        int hashCode2 = (e6 + (playContext == null ? 0 : playContext.hashCode())) * 31;
        String str = this.subtitle;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output starts with "Track(" and lists every field in declaration order.
        StringBuilder n = CanvasState.newBuilder("Track(id=", this.trackId, ", title=", this.title, ", artists=");
        n.append(this.artists);
        n.append(", album=");
        n.append(this.album);
        n.append(", durationMs=");
        n.append(this.durationMs);
        n.append(", artwork=");
        n.append(this.artwork);
        n.append(", kind=");
        n.append(this.kind);
        n.append(", explicit=");
        n.append(this.explicit);
        n.append(", trackNumber=");
        n.append(this.trackNumber);
        n.append(", year=");
        n.append(this.year);
        n.append(", plays=");
        n.append(this.plays);
        n.append(", available=");
        n.append(this.available);
        n.append(", context=");
        n.append(this.context);
        n.append(", subtitle=");
        n.append(this.subtitle);
        n.append(")");
        return n.toString();
    }

    /**
     * A set bit in i keeps the field of actionEntry and a clear bit takes the argument. trackId,
     * trackNumber, available and subtitle have no argument and are always carried over. For
     * example, i = 5870 (every tested bit except 16) copies everything except durationMs, which
     * becomes l.
     */
    public static ActionEntry copy(ActionEntry actionEntry, String str, List list, Album album, Long l, ArtworkSource artworkSource, MediaKind mediaType2, boolean z, Integer num, String str2, PlayContext playContext, int i) {
        String str3 = actionEntry.trackId;
        String str4 = (i & 2) != 0 ? actionEntry.title : str;
        List artists = (i & 4) != 0 ? actionEntry.artists : list;
        Album album2 = (i & 8) != 0 ? actionEntry.album : album;
        Long l2 = (i & 16) != 0 ? actionEntry.durationMs : l;
        ArtworkSource artwork = (i & 32) != 0 ? actionEntry.artwork : artworkSource;
        MediaKind kind = (i & 64) != 0 ? actionEntry.kind : mediaType2;
        boolean z2 = (i & 128) != 0 ? actionEntry.explicit : z;
        Integer trackNumber = actionEntry.trackNumber;
        Integer year = (i & 512) != 0 ? actionEntry.year : num;
        String str5 = (i & 1024) != 0 ? actionEntry.plays : str2;
        boolean z3 = actionEntry.available;
        PlayContext playContext2 = (i & 4096) != 0 ? actionEntry.context : playContext;
        String str6 = actionEntry.subtitle;
        return new ActionEntry(str3, str4, artists, album2, l2, artwork, kind, z2, trackNumber, year, str5, z3, playContext2, str6);
    }
}
