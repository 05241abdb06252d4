/*
 * Immutable up-next result holding a song list, an optional continuation token and two
 * destinations. tracks, firstDestination and secondDestination are set to the same references as
 * songs, lyrics and related, so equals, hashCode and toString read only the four primary fields
 * and stay consistent with the aliases.
 */
package app.core;

import java.util.ArrayList;

public final class UpNextState {

    public final ArrayList songs;
    public final ContinuationToken continuation;
    public final Destination lyrics;
    public final Destination related;
    /** The songs and the two tabs under the names EntityMapper's kind 19 reads. */
    public final ArrayList tracks;
    public final Destination firstDestination;
    public final Destination secondDestination;

    public UpNextState(
            ArrayList songs,
            ContinuationToken continuation,
            Destination lyrics,
            Destination related) {
        this.songs = songs;
        this.continuation = continuation;
        this.lyrics = lyrics;
        this.related = related;
        this.tracks = songs;
        this.firstDestination = lyrics;
        this.secondDestination = related;
    }

    @Override
    public final boolean equals(
            Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpNextState)) {
            return false;
        }
        UpNextState upNextStat = (UpNextState) obj;
        // songs is compared with ArrayList.equals, element by element in order, and must not be
        // null; the other three may be null on either side.
        if (!this.songs.equals(upNextStat.songs) || !LayoutHelper.equalsNullSafe(this.continuation, upNextStat.continuation) || !LayoutHelper.equalsNullSafe(this.lyrics, upNextStat.lyrics) || !LayoutHelper.equalsNullSafe(this.related, upNextStat.related)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four hashes with multiplier 31, null counting as 0; an empty song list,
        // whose hash is 1, with everything else null gives 29791.
        int iHashCode = this.songs.hashCode() * 31;
        ContinuationToken continuation = this.continuation;
        int iHashCode2 = (iHashCode + (continuation == null ? 0 : continuation.hashCode())) * 31;
        Destination destination = this.lyrics;
        int iHashCode3 = (iHashCode2 + (destination == null ? 0 : destination.hashCode())) * 31;
        Destination destination2 = this.related;
        return iHashCode3 + (destination2 != null ? destination2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the type as UpNext and leaves out the alias fields.
        return "UpNext(songs=" + this.songs + ", continuation=" + this.continuation + ", lyrics=" + this.lyrics + ", related=" + this.related + ")";
    }
}
