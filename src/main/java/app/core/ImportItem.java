/*
 * Immutable description of one track to import. It holds the title, artists and optional metadata,
 * an optional matched Track, a fallback reference, and two flags. Field-masked copy and
 * constructor helpers fill in omitted arguments. displayName builds the label shown for the item,
 * and equals, hashCode and toString cover all eleven fields.
 */
package app.core;

import java.util.List;

public final class ImportItem {
    public final String title;
    public final List<String> artists;
    public final String album;
    public final Long durationMs;
    public final Boolean explicit;
    public final String isrc;
    public final String youtubeId;
    public final Track track;
    public final String reference;
    public final boolean loose;
    public final boolean local;

    public ImportItem(String str, List list, String str2, Long l, Boolean bool, String str3, String str4, Track track, String str5, boolean z, boolean z2) {
        // Title and artist list are required and null-checked; every other reference field may be
        // null.
        str.getClass();
        list.getClass();
        this.title = str;
        this.artists = list;
        this.album = str2;
        this.durationMs = l;
        this.explicit = bool;
        this.isrc = str3;
        this.youtubeId = str4;
        this.track = track;
        this.reference = str5;
        this.loose = z;
        this.local = z2;
    }

    /**
     * Each set mask bit keeps the existing field instead of the argument: 1 title, 2 artists, 4
     * album, 8 durationMs, 64 youtubeId (from str3), 256 reference (from str4), 1024 local.
     * explicit, isrc and track are always kept. loose has no argument, so it is kept only when bit
     * 512 is set and otherwise becomes false. For example, mask 1023 with z false changes only
     * local, setting it to false.
     */
    public static ImportItem copy$default(ImportItem importItem, String str, List list, String str2, Long l, String str3, String str4, boolean z, int i) {
        String str5;
        String str6;
        if ((i & 1) != 0) {
            str5 = importItem.title;
        } else {
            str5 = str;
        }
        if ((i & 2) != 0) {
            list = importItem.artists;
        }
        List list2 = list;
        if ((i & 4) != 0) {
            str6 = importItem.album;
        } else {
            str6 = str2;
        }
        if ((i & 8) != 0) {
            l = importItem.durationMs;
        }
        Long l2 = l;
        Boolean bool = importItem.explicit;
        String str7 = importItem.isrc;
        if ((i & 64) != 0) {
            str3 = importItem.youtubeId;
        }
        String str8 = str3;
        Track track = importItem.track;
        if ((i & 256) != 0) {
            str4 = importItem.reference;
        }
        String str9 = str4;
        boolean z2 = (i & 512) != 0 ? importItem.loose : false;
        if ((i & 1024) != 0) {
            z = importItem.local;
        }
        importItem.getClass();
        str5.getClass();
        list2.getClass();
        return new ImportItem(str5, list2, str6, l2, bool, str7, str8, track, str9, z2, z);
    }

    public final String displayName() {
        // Artists are joined with ", ", and a blank result is dropped. A blank title falls back to
        // reference, which is dropped in turn if null. The remaining parts are joined with " – ".
        // Artists [A, B] with title Song give "A, B – Song", and a blank title with a null
        // reference gives just "A, B".
        String artistsText = ListUtils.joinToString(this.artists, ", ", null, null, null, 62);
        if (StringOpsKt.isBlank(artistsText)) {
            artistsText = null;
        }
        String str = this.title;
        if (StringOpsKt.isBlank(str)) {
            str = this.reference;
        }
        String[] strArr = {artistsText, str};
        return ListUtils.joinToString(ArrayHelpers.filterNotNull(strArr), " – ", null, null, null, 62);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportItem)) {
            return false;
        }
        ImportItem importItem = (ImportItem) obj;
        if (!LayoutHelper.equalsNullSafe(this.title, importItem.title)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.artists, importItem.artists)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.album, importItem.album)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.durationMs, importItem.durationMs)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.explicit, importItem.explicit)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.isrc, importItem.isrc)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.youtubeId, importItem.youtubeId)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.track, importItem.track)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.reference, importItem.reference)) {
            return false;
        }
        if (this.loose != importItem.loose) {
            return false;
        }
        return this.local == importItem.local;
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals, using the multiply-by-31 step, with null
        // fields contributing 0. This keeps equal items at equal hashes.
        int result = CapacityCalculator.hashWith(this.artists, this.title.hashCode() * 31, 31);
        int iHashCode = 0;
        String str = this.album;
        int iHashCode2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.durationMs;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Boolean bool = this.explicit;
        int iHashCode4 = (iHashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.isrc;
        int iHashCode5 = (iHashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.youtubeId;
        int iHashCode6 = (iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Track track = this.track;
        int iHashCode7 = (iHashCode6 + (track == null ? 0 : track.hashCode())) * 31;
        String str4 = this.reference;
        if (str4 != null) {
            iHashCode = str4.hashCode();
        }
        return Boolean.hashCode(this.local) + Formatter.hashBoolean((iHashCode7 + iHashCode) * 31, 31, this.loose);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportItem(title=");
        sb.append(this.title);
        sb.append(", artists=");
        sb.append(this.artists);
        sb.append(", album=");
        sb.append(this.album);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", explicit=");
        sb.append(this.explicit);
        sb.append(", isrc=");
        sb.append(this.isrc);
        sb.append(", youtubeId=");
        sb.append(this.youtubeId);
        sb.append(", track=");
        sb.append(this.track);
        sb.append(", reference=");
        sb.append(this.reference);
        sb.append(", loose=");
        sb.append(this.loose);
        sb.append(", local=");
        return MessageFormat2.closeWith(sb, this.local, ")");
    }

    /**
     * Field-masked constructor. Bits 2 to 256 replace their argument with an empty list or null,
     * and bit 512 forces loose to false. local has no argument and is true unless bit 1024 is set.
     * The title is always taken from str.
     */
    public ImportItem(String str, List list, String str2, Long l, Boolean bool, String str3, String str4, Track track, String str5, boolean z, int i) {
        this(str, (i & 2) != 0 ? EmptyLists.INSTANCE : list, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : bool, (i & 32) != 0 ? null : str3, (i & 64) != 0 ? null : str4, (i & 128) != 0 ? null : track, (i & 256) != 0 ? null : str5, (i & 512) != 0 ? false : z, (i & 1024) == 0);
    }
}
