/*
 * Holds one song's transfer data and builds it two ways: the first constructor takes every field
 * and null-checks id, title and kind, while the mask constructor fills any field whose bit is
 * clear with a default. equals, hashCode and toString cover all ten fields in declaration order.
 * serializers has one slot per field in that same order, with entries only for the two list
 * fields.
 */
package app.core;

import app.aether.core.transfer.AetherFile;
import app.aether.core.transfer.AetherFile$SongDto$Companion;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import java.util.List;

public final class SongDto {
    public static final AetherFile$SongDto$Companion Companion = new AetherFile$SongDto$Companion();
    public final String id;
    public final String title;
    public final List artists;
    public final AetherFile.NamedDto album;
    public final Long durationMs;
    public final List artwork;
    public final String kind;
    public final boolean explicit;
    public final Integer trackNumber;
    public final Integer year;

    /**
     * getClass() throws NullPointerException if id, title or kind is null; the other fields may be
     * null.
     */
    public SongDto(String id, String title, ArrayList artists, AetherFile.NamedDto album, Long durationMs, ArrayList artwork, String kind, boolean explicit, Integer trackNumber, Integer year) {
        id.getClass();
        title.getClass();
        kind.getClass();
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.album = album;
        this.durationMs = durationMs;
        this.artwork = artwork;
        this.kind = kind;
        this.explicit = explicit;
        this.trackNumber = trackNumber;
        this.year = year;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongDto)) {
            return false;
        }
        SongDto songDto = (SongDto) obj;
        // explicit is compared with !=, and every other field through equalsNullSafe.
        if ((!LayoutHelper.equalsNullSafe(this.id, songDto.id)) || (!LayoutHelper.equalsNullSafe(this.title, songDto.title)) || (!LayoutHelper.equalsNullSafe(this.artists, songDto.artists)) || (!LayoutHelper.equalsNullSafe(this.album, songDto.album)) || (!LayoutHelper.equalsNullSafe(this.durationMs, songDto.durationMs)) || (!LayoutHelper.equalsNullSafe(this.artwork, songDto.artwork)) || (!LayoutHelper.equalsNullSafe(this.kind, songDto.kind)) || (this.explicit != songDto.explicit)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.trackNumber, songDto.trackNumber)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.year, songDto.year)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash chain with multiplier 31 in field order, starting from id and title; a null album,
        // durationMs, trackNumber or year counts as 0. id is hashed directly, so it must be
        // non-null here.
        int hash = CapacityCalculator.mixHashList(this.artists, Formatter.mixHash(this.id.hashCode() * 31, 31, this.title), 31);
        AetherFile.NamedDto album = this.album;
        int withAlbum = (hash + (album == null ? 0 : album.hashCode())) * 31;
        Long durationMs = this.durationMs;
        int withFlags = Formatter.hashBoolean(Formatter.mixHash(CapacityCalculator.mixHashList(this.artwork, (withAlbum + (durationMs == null ? 0 : durationMs.hashCode())) * 31, 31), 31, this.kind), 31, this.explicit);
        Integer trackNumber = this.trackNumber;
        int withTrack = (withFlags + (trackNumber == null ? 0 : trackNumber.hashCode())) * 31;
        Integer year = this.year;
        return withTrack + (year != null ? year.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String title = this.title;
        List artists = this.artists;
        AetherFile.NamedDto album = this.album;
        Long durationMs = this.durationMs;
        List artwork = this.artwork;
        String kind = this.kind;
        boolean explicit = this.explicit;
        Integer trackNumber = this.trackNumber;
        Integer year = this.year;
        StringBuilder builder = Floats.builderOf("SongDto(id=", id, ", title=", title, ", artists=");
        builder.append(artists);
        builder.append(", album=");
        builder.append(album);
        builder.append(", durationMs=");
        builder.append(durationMs);
        builder.append(", artwork=");
        builder.append(artwork);
        builder.append(", kind=");
        builder.append(kind);
        builder.append(", explicit=");
        builder.append(explicit);
        builder.append(", trackNumber=");
        builder.append(trackNumber);
        builder.append(", year=");
        builder.append(year);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Slots 2 and 5 line up with artists and artwork, each created lazily by DeferredFactory in
     * PUBLICATION mode; the other slots are null.
     */
    public static final ValueHolder[] serializers = {null, null, DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 5)), null, null, DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 6)), null, null, null, null};

    /**
     * Bit values of presentMask mark fields as present, in declaration order: 1 id, 2 title, 4
     * artists, 8 album, 16 durationMs, 32 artwork, 64 kind, 128 explicit, 256 trackNumber, 512
     * year. A set bit takes the argument as given, even null, since no null check runs here.
     */
    public SongDto(int presentMask, String id, String title, List artists, AetherFile.NamedDto album, Long durationMs, List artwork, String kind, boolean explicit, Integer trackNumber, Integer year) {
        // Example: presentMask 3 keeps id and title, gives empty artists and artwork lists, kind
        // SONG, explicit false and null for the rest.
        if ((presentMask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((presentMask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((presentMask & 4) == 0) {
            this.artists = EmptyList.INSTANCE;
        } else {
            this.artists = artists;
        }
        if ((presentMask & 8) == 0) {
            this.album = null;
        } else {
            this.album = album;
        }
        if ((presentMask & 16) == 0) {
            this.durationMs = null;
        } else {
            this.durationMs = durationMs;
        }
        if ((presentMask & 32) == 0) {
            this.artwork = EmptyList.INSTANCE;
        } else {
            this.artwork = artwork;
        }
        if ((presentMask & 64) == 0) {
            // A missing kind defaults to SONG.
            this.kind = "SONG";
        } else {
            this.kind = kind;
        }
        if ((presentMask & 128) == 0) {
            this.explicit = false;
        } else {
            this.explicit = explicit;
        }
        if ((presentMask & 256) == 0) {
            this.trackNumber = null;
        } else {
            this.trackNumber = trackNumber;
        }
        if ((presentMask & 512) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
    }
}
