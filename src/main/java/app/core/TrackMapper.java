package app.core;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Track as stored JSON bytes and as its aether://track/<id> address. These are the track statics of
 * TrackSerializer (a merged class that cannot compile), under the name their callers use.
 */
public final class TrackMapper {
    private TrackMapper() {
    }

    /** The track's address, aether://track/<id>; the id segment is encoded, so reserved characters survive. */
    public static Uri buildTrackUri(String trackId) {
        return new Uri.Builder().scheme("aether").authority("track").appendPath(trackId).build();
    }

    /** The track id of an aether://track/<id> address; null for any other address. */
    public static String trackIdFromUri(Uri uri) {
        if ("aether".equals(uri.getScheme()) && "track".equals(uri.getAuthority())) {
            return uri.getLastPathSegment();
        }
        return null;
    }

    /**
     * Availability, plays, play context and subtitle are not written; fromJsonBytes gives them their
     * defaults.
     */
    public static byte[] toJsonBytes(Track track) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", track.trackId);
            json.put("title", track.title);
            JSONArray artists = new JSONArray();
            for (Artist artist : track.artists) {
                // A null id is written as "", which fromJsonBytes reads back as null.
                artists.put(new JSONObject().put("name", artist.name).put("id", artist.id != null ? artist.id : ""));
            }
            json.put("artists", artists);
            AlbumRef album = track.album;
            if (album != null) {
                json.put("album", album.name);
                json.put("albumId", album.id != null ? album.id : "");
            }
            if (track.durationMs != null) json.put("duration", track.durationMs.longValue());
            JSONArray art = new JSONArray();
            for (Object item : track.artwork.items) {
                ArtworkImage image = (ArtworkImage) item;
                art.put(new JSONObject().put("url", image.url).put("w", image.width).put("h", image.height));
            }
            json.put("art", art);
            json.put("kind", track.kind.name());
            json.put("explicit", track.explicit);
            if (track.trackNumber != null) json.put("number", track.trackNumber.intValue());
            if (track.year != null) json.put("year", track.year.intValue());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null for anything that is not a stored track: malformed JSON, no id, a non-object entry. */
    public static Track fromJsonBytes(byte[] raw) {
        try {
            JSONObject json = new JSONObject(new String(raw, StandardCharsets.UTF_8));
            JSONArray artistArray = json.optJSONArray("artists");
            if (artistArray == null) artistArray = new JSONArray();
            JSONArray artArray = json.optJSONArray("art");
            if (artArray == null) artArray = new JSONArray();
            String id = json.getString("id");
            String title = json.optString("title");
            List<Artist> artists = new ArrayList<>();
            for (int i = 0; i < artistArray.length(); i++) {
                JSONObject artist = artistArray.getJSONObject(i);
                String artistId = artist.optString("id");
                artists.add(new Artist(artist.optString("name"), artistId.isEmpty() ? null : artistId));
            }
            AlbumRef album = null;
            // optString gives "" for a missing key, so presence is checked first.
            if (json.has("album")) {
                String albumId = json.optString("albumId");
                album = new AlbumRef(json.optString("album"), albumId.isEmpty() ? null : albumId);
            }
            Long durationMs = json.has("duration") ? json.getLong("duration") : null;
            List<ArtworkImage> images = new ArrayList<>();
            for (int i = 0; i < artArray.length(); i++) {
                JSONObject image = artArray.getJSONObject(i);
                images.add(new ArtworkImage(image.optString("url"), image.optInt("w"), image.optInt("h")));
            }
            MediaKind kind;
            try {
                kind = MediaKind.valueOf(json.optString("kind", "SONG"));
            } catch (IllegalArgumentException unknown) {
                kind = MediaKind.SONG;
            }
            boolean explicit = json.optBoolean("explicit", false);
            Integer trackNumber = json.has("number") ? json.getInt("number") : null;
            Integer year = json.has("year") ? json.getInt("year") : null;
            return new Track(id, title, artists, album, durationMs, new ArtworkSource(images), kind, explicit,
                    trackNumber, year, false, null, null, 15360);
        } catch (Exception e) {
            return null;
        }
    }
}
