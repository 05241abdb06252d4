package app.core;

import android.net.Uri;

/**
 * A Track as stored JSON bytes and as its aether://track/<id> address, under the name their callers use; the track
 * statics of TrackSerializer do the work.
 */
public final class TrackMapper {
    private TrackMapper() {
    }

    public static Uri buildTrackUri(String trackId) {
        return TrackSerializer.buildTrackUri(trackId);
    }

    public static byte[] toJsonBytes(Track track) {
        return TrackSerializer.toJsonBytes(track);
    }

    public static Track fromJsonBytes(byte[] raw) {
        return TrackSerializer.fromJsonBytes(raw);
    }
}
