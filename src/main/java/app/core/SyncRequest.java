package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Listen Together sync from the host: the track it plays (id, title, artist, artwork), its
 * position when sent, whether it is playing, and when it was sent (epoch milliseconds).
 */
public final class SyncRequest {
    public final String trackId;
    public final String title;
    public final String artist;
    public final String artworkUrl;
    public final long position;
    public final boolean shouldPlay;
    public final long sentAt;

    public SyncRequest(String trackId, String title, String artist, String artworkUrl, long position, boolean shouldPlay, long sentAt) {
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.artworkUrl = artworkUrl;
        this.position = position;
        this.shouldPlay = shouldPlay;
        this.sentAt = sentAt;
    }

    /** The host's playback now: the player's track, position and play state, sent at this moment; null with no track. */
    public static SyncRequest of(PlayerController player) {
        CurrentTrackHolder state = (CurrentTrackHolder) player.state.getValue();
        Track track = state.getCurrent();
        if (track == null) return null;
        String artwork = track.artwork.items.isEmpty() ? null : track.artwork.items.get(0).url;
        return new SyncRequest(track.trackId, track.title, track.getArtistNames(), artwork, player.getPosition(),
                state.isPlaying(), System.currentTimeMillis());
    }

    /** The sync as the room's "sync" broadcast carries it. */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("trackId", trackId).put("title", title).put("artist", artist)
                .put("artworkUrl", artworkUrl == null ? JSONObject.NULL : artworkUrl).put("position", position)
                .put("shouldPlay", shouldPlay).put("sentAt", sentAt);
    }

    public static SyncRequest fromJson(JSONObject json) throws JSONException {
        return new SyncRequest(json.getString("trackId"), json.optString("title"), json.optString("artist"),
                json.isNull("artworkUrl") ? null : json.optString("artworkUrl", null), json.optLong("position"),
                json.optBoolean("shouldPlay"), json.optLong("sentAt", System.currentTimeMillis()));
    }
}
