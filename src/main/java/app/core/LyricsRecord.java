/*
 * Holds one lyrics record with nine optional fields, built from a bit mask that says which
 * constructor arguments were supplied. equals, hashCode and toString each cover all nine fields,
 * and nullable fields are compared through LayoutHelper.equalsNullSafe. Two records with the same
 * values therefore behave as the same key in maps and sets.
 */
package app.core;

import app.aether.core.lyrics.LrclibProvider$Record$Companion;

public final class LyricsRecord {

    public final Long id;
    public final String trackName;
    public final String artistName;
    public final String albumName;
    public final Double duration;
    public final boolean instrumental;
    public final String plainLyrics;
    public final String syncedLyrics;
    public final String lyricsfile;

    public static final LrclibProvider$Record$Companion Companion = new LrclibProvider$Record$Companion();

    /**
     * Bits 1, 2, 4, 8, 16, 32, 64, 128 and 256 stand for id, trackName, artistName, albumName,
     * duration, instrumental, plainLyrics, syncedLyrics and lyricsfile, in that order, and a clear
     * bit discards the matching argument. Example: mask 3 keeps id and trackName, sets every other
     * field to null and leaves instrumental false.
     */
    public LyricsRecord(int mask, Long id, String trackName, String artistName, String albumName, Double duration, boolean instrumental, String plainLyrics, String syncedLyrics, String lyricsfile) {
        if ((mask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.trackName = null;
        } else {
            this.trackName = trackName;
        }
        if ((mask & 4) == 0) {
            this.artistName = null;
        } else {
            this.artistName = artistName;
        }
        if ((mask & 8) == 0) {
            this.albumName = null;
        } else {
            this.albumName = albumName;
        }
        if ((mask & 16) == 0) {
            this.duration = null;
        } else {
            this.duration = duration;
        }
        if ((mask & 32) == 0) {
            // An absent instrumental flag reads as false, so after construction a missing flag
            // cannot be told apart from an explicit false.
            this.instrumental = false;
        } else {
            this.instrumental = instrumental;
        }
        if ((mask & 64) == 0) {
            this.plainLyrics = null;
        } else {
            this.plainLyrics = plainLyrics;
        }
        if ((mask & 128) == 0) {
            this.syncedLyrics = null;
        } else {
            this.syncedLyrics = syncedLyrics;
        }
        if ((mask & 256) == 0) {
            this.lyricsfile = null;
        } else {
            this.lyricsfile = lyricsfile;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsRecord)) {
            return false;
        }
        LyricsRecord other = (LyricsRecord) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (!LayoutHelper.equalsNullSafe(this.id, other.id)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.trackName, other.trackName)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.artistName, other.artistName)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.albumName, other.albumName)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.duration, other.duration)) {
            return false;
        }
        if (this.instrumental != other.instrumental) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.plainLyrics, other.plainLyrics)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.syncedLyrics, other.syncedLyrics)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.lyricsfile, other.lyricsfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long idValue = this.id;
        // Each field's hash, 0 for null, is added and then multiplied by 31 before the next field,
        // so equal records always hash alike. The last field is added without a final multiply.
        int hash = (idValue == null ? 0 : idValue.hashCode()) * 31;
        String track = this.trackName;
        hash = (hash + (track == null ? 0 : track.hashCode())) * 31;
        String artist = this.artistName;
        hash = (hash + (artist == null ? 0 : artist.hashCode())) * 31;
        String album = this.albumName;
        hash = (hash + (album == null ? 0 : album.hashCode())) * 31;
        Double length = this.duration;
        hash = (hash + (length == null ? 0 : length.hashCode())) * 31;
        hash = ObjectHelpers.hashBoolean(hash, 31, this.instrumental);
        String plain = this.plainLyrics;
        hash = (hash + (plain == null ? 0 : plain.hashCode())) * 31;
        String synced = this.syncedLyrics;
        hash = (hash + (synced == null ? 0 : synced.hashCode())) * 31;
        String file = this.lyricsfile;
        return hash + (file != null ? file.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Long idValue = this.id;
        String track = this.trackName;
        String artist = this.artistName;
        String album = this.albumName;
        Double length = this.duration;
        boolean isInstrumental = this.instrumental;
        String plain = this.plainLyrics;
        String synced = this.syncedLyrics;
        String file = this.lyricsfile;
        // The text starts with "Record(id=", lists each field name and value in declaration order
        // and ends with ")".
        StringBuilder sb = new StringBuilder("Record(id=");
        sb.append(idValue);
        sb.append(", trackName=");
        sb.append(track);
        sb.append(", artistName=");
        CanvasState.appendTwo(sb, artist, ", albumName=", album, ", duration=");
        sb.append(length);
        sb.append(", instrumental=");
        sb.append(isInstrumental);
        sb.append(", plainLyrics=");
        CanvasState.appendTwo(sb, plain, ", syncedLyrics=", synced, ", lyricsfile=");
        return ObjectHelpers.appendLast(sb, file, ")");
    }
}
