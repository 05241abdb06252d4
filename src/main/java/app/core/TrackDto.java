/*
 * Holds one track's fields, with value equality, a hash over the same fields and a readable
 * toString. The 14-argument constructor takes a bitmask of the fields present in serialized input:
 * mask bits 1 and 2 (id and title) are required, and each missing optional bit gives its field a
 * default. The 13-argument constructor takes every value directly and null-checks id, title and
 * kind. $childSerializers supplies a serializer only for artists, at index 2.
 */
package app.core;

import app.aether.core.data.TrackDto$Companion;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TrackDto {
    public static final TrackDto$Companion Companion = new TrackDto$Companion();
    public static final ValueHolder[] $childSerializers = {null, null, TrackDtoSerializer.INSTANCE::getArtists, null, null, null, null, null, null, null, null, null, null};
    public final AlbumRef album;
    public final Artwork art;
    public final List artists;
    public final boolean available;
    public final String ctxKey;
    public final String ctxParams;
    public final Long durationMs;
    public final boolean explicit;
    public final String id;
    public final String kind;
    public final String title;
    public final Integer trackNumber;
    public final Integer year;

    public TrackDto(int i, String str, String str2, List list, AlbumRef album, Long l, Artwork art, String str3, boolean z, Integer num, Integer num2, boolean z2, String str4, String str5) {
        // Both required bits must be set. i = 5 gives 5 & 3 = 1, which is not 3, so it fails here.
        // i = 67 (64 + 2 + 1) passes with id, title and kind supplied and every other field
        // defaulted.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, TrackDtoSerializer.INSTANCE.getDescriptor());
            // This path ends here whenever throwMissingFieldException throws, so the final fields need no
            // assignment on it.
            throw null;
        }
        this.id = str;
        this.title = str2;
        // Without mask value 4, artists is DefaultSection.INSTANCE rather than null.
        if ((i & 4) == 0) {
            this.artists = DefaultSection.INSTANCE;
        } else {
            this.artists = list;
        }
        if ((i & 8) == 0) {
            this.album = null;
        } else {
            this.album = album;
        }
        if ((i & 16) == 0) {
            this.durationMs = null;
        } else {
            this.durationMs = l;
        }
        // Without mask value 32 a fresh Artwork is made, so art is null only when null was passed
        // with the bit set.
        if ((i & 32) == 0) {
            this.art = new Artwork();
        } else {
            this.art = art;
        }
        // Without mask value 64, kind is "SONG" rather than null.
        if ((i & 64) == 0) {
            this.kind = "SONG";
        } else {
            this.kind = str3;
        }
        if ((i & 128) == 0) {
            this.explicit = false;
        } else {
            this.explicit = z;
        }
        if ((i & 256) == 0) {
            this.trackNumber = null;
        } else {
            this.trackNumber = num;
        }
        if ((i & 512) == 0) {
            this.year = null;
        } else {
            this.year = num2;
        }
        // Without mask value 1024, available defaults to true; it is the only boolean with a true
        // default.
        if ((i & 1024) == 0) {
            this.available = true;
        } else {
            this.available = z2;
        }
        if ((i & 2048) == 0) {
            this.ctxKey = null;
        } else {
            this.ctxKey = str4;
        }
        if ((i & 4096) == 0) {
            this.ctxParams = null;
        } else {
            this.ctxParams = str5;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackDto)) {
            return false;
        }
        TrackDto trackDto = (TrackDto) obj;
        // Compares all thirteen fields, the two booleans directly and the rest through
        // Equality.equalsNullSafe; the first mismatch returns false.
        if (!Equality.equalsNullSafe(this.id, trackDto.id)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.title, trackDto.title)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.artists, trackDto.artists)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.album, trackDto.album)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.durationMs, trackDto.durationMs)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.art, trackDto.art)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.kind, trackDto.kind)) {
            return false;
        }
        if (this.explicit != trackDto.explicit) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.trackNumber, trackDto.trackNumber)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.year, trackDto.year)) {
            return false;
        }
        if (this.available != trackDto.available) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.ctxKey, trackDto.ctxKey)) {
            return false;
        }
        return Equality.equalsNullSafe(this.ctxParams, trackDto.ctxParams);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order that equals compares them, with multiplier 31 and
        // 0 for a null nullable field. id is dereferenced directly, so it must be non-null.
        int artistsHash = CapacityCalculator.hashObject(this.artists, Formatter.hashString(this.id.hashCode() * 31, 31, this.title), 31);
        AlbumRef album = this.album;
        int albumHash = (artistsHash + (album == null ? 0 : album.hashCode())) * 31;
        Long l = this.durationMs;
        // Only the images field of art enters the hash, and art must be non-null because it is
        // dereferenced.
        int explicitHash = Formatter.hashBoolean(Formatter.hashString(CapacityCalculator.hashObject(this.art.images, (albumHash + (l == null ? 0 : l.hashCode())) * 31, 31), 31, this.kind), 31, this.explicit);
        Integer num = this.trackNumber;
        int trackNumberHash = (explicitHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.year;
        int availableHash = Formatter.hashBoolean((trackNumberHash + (num2 == null ? 0 : num2.hashCode())) * 31, 31, this.available);
        String str = this.ctxKey;
        int ctxKeyHash = (availableHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.ctxParams;
        return ctxKeyHash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.title;
        List list = this.artists;
        AlbumRef album = this.album;
        Long l = this.durationMs;
        Artwork art = this.art;
        String str3 = this.kind;
        boolean z = this.explicit;
        Integer num = this.trackNumber;
        Integer num2 = this.year;
        boolean z2 = this.available;
        String str4 = this.ctxKey;
        String str5 = this.ctxParams;
        StringBuilder sb = Floats.builderOf("TrackDto(id=", str, ", title=", str2, ", artists=");
        sb.append(list);
        sb.append(", album=");
        sb.append(album);
        sb.append(", durationMs=");
        sb.append(l);
        sb.append(", art=");
        sb.append(art);
        sb.append(", kind=");
        sb.append(str3);
        sb.append(", explicit=");
        sb.append(z);
        sb.append(", trackNumber=");
        sb.append(num);
        sb.append(", year=");
        sb.append(num2);
        sb.append(", available=");
        sb.append(z2);
        sb.append(", ctxKey=");
        sb.append(str4);
        sb.append(", ctxParams=");
        return Formatter.finish(sb, str5, ")");
    }

    public TrackDto(String id, String title, ArrayList artists, AlbumRef album, Long l, Artwork art, String kind, boolean z, Integer num, Integer num2, boolean z2, String str, String str2) {
        // getClass() null-checks id, title and kind, throwing NullPointerException for a null one.
        // The other arguments are stored as given, nulls included.
        id.getClass();
        title.getClass();
        kind.getClass();
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.album = album;
        this.durationMs = l;
        this.art = art;
        this.kind = kind;
        this.explicit = z;
        this.trackNumber = num;
        this.year = num2;
        this.available = z2;
        this.ctxKey = str;
        this.ctxParams = str2;
    }
}
