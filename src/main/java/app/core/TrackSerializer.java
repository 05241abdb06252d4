package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ad8;
import app.core.b88;
import app.core.dx0;
import app.core.ez2;
import app.core.fz2;
import app.core.gz1;
import app.core.i14;
import app.core.k14;
import app.core.k78;
import app.core.ky2;
import app.core.l14;
import app.core.m14;
import app.core.m57;
import app.core.mx6;
import app.core.mz8;
import app.core.n14;
import app.core.n68;
import app.core.nu2;
import app.core.o14;
import app.core.p14;
import app.core.q14;
import app.core.r24;
import app.core.t24;
import app.core.tj0;
import app.core.u14;
import app.core.u42;
import app.core.v72;
import app.core.vn0;
import app.core.wn0;
import app.core.xl5;
import app.core.yo5;
import app.core.z10;

public abstract class TrackSerializer {
    /**
     * Supplied by subclasses; checkRecaptchaEnforcement calls it with null on the non-enforced
     * path and chains its task into an m57.
     */
    public abstract Task fetchRecaptchaToken(String siteKey);

    // Runs the reCAPTCHA-protected flow when the email/password provider is set to ENFORCE or AUDIT.
    public Task checkRecaptchaEnforcement(FirebaseAuth auth, String email, RecaptchaAction action) {
        // One ad8 instance serves both branches: it is the first continuation of the enforced
        // chain and is also handed to m57 in either branch.
        ad8 continuation = new ad8(this);
        z10 recaptchaConfig;
        // auth.j is read under the auth monitor and recaptchaConfig.d under recaptchaConfig.b, so
        // each field is read while its lock is held; the task chain starts only after both locks
        // are released.
        synchronized (auth) {
            recaptchaConfig = auth.j;
        }
        if (recaptchaConfig != null) {
            boolean enforced;
            synchronized (recaptchaConfig.b) {
                k78 config = (k78) recaptchaConfig.d;
                enforced = false;
                if (config != null) {
                    u42.x("EMAIL_PASSWORD_PROVIDER");
                    AbstractCollection providers = config.b;
                    String state;
                    // The labelled block lets the loop leave with the matched state; an empty
                    // provider list or a loop that finds no match reaches the null assignment
                    // instead.
                    found: {
                        if (providers != null && !providers.isEmpty()) {
                            b88 providerList = config.b;
                            int count = providerList.d;
                            // Only the first entry whose name is EMAIL_PASSWORD_PROVIDER and whose
                            // state is non-null counts; entries with a null name or a null state
                            // are skipped.
                            for (int index = 0; index < count; index++) {
                                n68 provider = (n68) providerList.get(index);
                                String providerState = provider.b;
                                String providerName = provider.a;
                                if (providerState != null && providerName != null && providerName.equals("EMAIL_PASSWORD_PROVIDER")) {
                                    state = provider.b;
                                    break found;
                                }
                            }
                        }
                        state = null;
                    }
                    // Any other state, or no matching provider, leaves enforced false. For
                    // example, a state of "OFF" takes the fetchRecaptchaToken(null) path below.
                    if (state != null && (state.equals("ENFORCE") || state.equals("AUDIT"))) {
                        enforced = true;
                    }
                }
            }
            if (enforced) {
                // Enforced path: the task from recaptchaConfig.A runs first, then continuation,
                // then retry. Each stage is joined with continueWithTask, so each one receives the
                // task before it.
                Task task = recaptchaConfig.A(email, Boolean.FALSE, action);
                m57 retry = new m57(email, recaptchaConfig, action, continuation, (byte) 11);
                return task.continueWithTask(continuation).continueWithTask(retry);
            }
        }
        // Reached both when auth holds no config and when the provider is not enforced.
        return fetchRecaptchaToken(null).continueWithTask(new m57(action, auth, email, continuation));
    }

    /**
     * Nullable fields (album, duration, number, year, context) are written only when present,
     * which lets toTrack tell a missing value from a zero.
     */
    public static u14 toMediaItem(Track track) {
        Objects.requireNonNull(track, "track");
        Long durationMs = track.durationMs;
        AlbumRef album = track.album;

        Bundle extras = new Bundle();
        extras.putString("id", track.trackId);
        extras.putString("title", track.title);
        extras.putStringArray("artists", (String[]) track.artists.stream().map(a -> a.name).toArray(String[]::new));
        // Null artist ids become empty strings so that this array stays index-aligned with
        // artists; toTrack turns an empty id back into null. Example: ids [null, "x"] are stored
        // as ["", "x"].
        extras.putStringArray("artistIds", (String[]) track.artists.stream().map(a -> a.id != null ? a.id : "").toArray(String[]::new));
        if (album != null) {
            extras.putString("album", album.name);
            extras.putString("albumId", album.id);
        }
        if (durationMs != null) {
            extras.putLong("duration", durationMs);
        }
        // art, artW and artH are parallel arrays with one entry per artwork image, in the same
        // order; toTrack pairs them by index.
        extras.putStringArray("art", (String[]) track.artwork.items.stream().map(image -> image.url).toArray(String[]::new));
        extras.putIntArray("artW", vn0.h1(track.artwork.items.stream().map(image -> image.width).collect(Collectors.toList())));
        extras.putIntArray("artH", vn0.h1(track.artwork.items.stream().map(image -> image.height).collect(Collectors.toList())));
        // The kind is stored as the enum constant name, so an item whose name no longer matches a
        // MediaKind constant is decoded by toTrack as SONG.
        extras.putString("kind", track.kind.name());
        extras.putBoolean("explicit", track.explicit);
        if (track.trackNumber != null) {
            extras.putInt("number", track.trackNumber);
        }
        if (track.year != null) {
            extras.putInt("year", track.year);
        }
        extras.putBoolean("available", track.available);
        PlayContext playContext = track.context;
        if (playContext != null) {
            extras.putString("ctxKey", playContext.key);
            extras.putString("ctxParams", playContext.params);
        }

        Uri uri = TrackSerializer.buildTrackUri(track.trackId);
        i14 clippingBuilder = new i14();
        l14 drmBuilder = new l14();
        List streamKeys = Collections.EMPTY_LIST;
        v72 emptyConfigs = nu2.b;
        xl5 emptySubtitles = xl5.e;
        n14 liveBuilder = new n14();
        q14 emptyRequestMetadata = q14.d;

        r24 metadataBuilder = new r24();
        metadataBuilder.a_3 = track.title;
        metadataBuilder.b = track.artistsText();
        metadataBuilder.c = album != null ? album.name : null;
        // Tries the artwork sizes in order of preference.
        String artworkUrl = track.artwork.urlForSize(544);
        // If none of the three sizes yields a URL, artworkUri stays null; there is no fallback to
        // an arbitrary artwork item.
        if (artworkUrl == null) {
            artworkUrl = track.artwork.urlForSize(720);
            if (artworkUrl == null) {
                artworkUrl = track.artwork.urlForSize(226);
            }
        }
        Uri artworkUri;
        if (artworkUrl != null) {
            artworkUri = Uri.parse(artworkUrl);
        } else {
            artworkUri = null;
        }
        metadataBuilder.n = artworkUri;
        metadataBuilder.c(durationMs);
        metadataBuilder.s = Boolean.TRUE;
        metadataBuilder.r = Boolean.FALSE;
        // The same extras bundle is also set on the request metadata below; toTrack reads
        // metadata.K first and falls back to mediaItem.f.c.
        metadataBuilder.J = extras;
        t24 metadata = new t24(metadataBuilder);

        gz1 requestBuilder = new gz1((byte) 16, false);
        requestBuilder.b = uri;
        requestBuilder.d = extras;
        q14 requestMetadata = new q14(requestBuilder);

        // ky2.D receives the condition that drmBuilder.e is null or drmBuilder.d is set. The m14
        // configuration is built only when drmBuilder.d is non-null; otherwise null is passed.
        ky2.D((Uri) drmBuilder.e == null || (UUID) drmBuilder.d != null);
        p14 localConfiguration = new p14(uri, null, (UUID) drmBuilder.d != null ? new m14(drmBuilder) : null, null,
                streamKeys, null, emptySubtitles, -9223372036854775807L);

        // The track id doubles as the media item id, and toTrack's fallback path reads it back
        // when no extras are found.
        return new u14(
                track.trackId,
                new k14(clippingBuilder),
                localConfiguration,
                new o14(liveBuilder),
                metadata,
                requestMetadata
        );
    }

    /**
     * Inverse of toMediaItem. It returns a full Track when an extras bundle with an id is found, a
     * minimal Track when only the media id contains a colon, and null otherwise.
     */
    public static Track toTrack(u14 mediaItem) {
        Objects.requireNonNull(mediaItem, "mediaItem");
        t24 metadata = mediaItem.d;
        BaseBundle extras = metadata.K != null ? metadata.K : mediaItem.f.c;
        Track result = null;

        if (extras != null) {
            String extractedId = extras.getString("id");
            if (extractedId != null) {
                String[] artists = extras.getStringArray("artists");
                // Each missing array becomes empty, so the loops below need no null checks.
                if (artists == null) {
                    artists = new String[0];
                }
                String[] artistIds = extras.getStringArray("artistIds");
                if (artistIds == null) {
                    artistIds = new String[0];
                }
                String[] artUrls = extras.getStringArray("art");
                if (artUrls == null) {
                    artUrls = new String[0];
                }
                int[] artW = extras.getIntArray("artW");
                if (artW == null) {
                    artW = new int[0];
                }
                int[] artH = extras.getIntArray("artH");
                if (artH == null) {
                    artH = new int[0];
                }

                String title = extras.getString("title");
                if (title == null) {
                    title = "";
                }

                List<Artist> artistList = new ArrayList<>(artists.length);
                int i = 0;
                for (String name : artists) {
                    // Artist ids are matched by position; a short or missing artistIds array gives
                    // null ids, and so does an empty string.
                    String id = (i >= 0 && i < artistIds.length) ? artistIds[i] : null;

                    artistList.add(new Artist(name, id != null && !id.isEmpty() ? id : null));
                    i++;
                }

                String albumName = extras.getString("album");
                AlbumRef album = null;
                if (albumName != null) {
                    String albumId = extras.getString("albumId");
                    // albumId may be null here; only the album name decides whether an AlbumRef is
                    // created.
                    album = new AlbumRef(albumName, albumId);
                }

                Long duration = null;
                // containsKey tells an absent duration apart from a stored 0, so duration stays
                // null when toMediaItem wrote none.
                if (extras.containsKey("duration")) {
                    duration = extras.getLong("duration");
                }

                List<ArtworkImage> artworkItems = new ArrayList<>(artUrls.length);
                int wi = 0;
                for (String url : artUrls) {
                    // Missing width or height entries default to 0. Example: with 3 art URLs and 2
                    // widths, the third image gets width 0.
                    int w = (wi >= 0 && wi < artW.length) ? artW[wi] : 0;
                    int h = (wi >= 0 && wi < artH.length) ? artH[wi] : 0;
                    artworkItems.add(new ArtworkImage(url, w, h));
                    wi++;
                }
                ArtworkSource artwork = new ArtworkSource(artworkItems);

                MediaKind kind;
                // A missing kind defaults to SONG, and an unknown name makes valueOf throw, which
                // the catch also maps to SONG.
                try {
                    String kindStr = extras.getString("kind");
                    kind = MediaKind.valueOf(kindStr != null ? kindStr : "SONG");
                } catch (Throwable t) {
                    kind = MediaKind.SONG;
                } // Fallback

                boolean explicit = extras.getBoolean("explicit");

                Integer trackNumber = null;
                // Track number and year use the same presence test as duration.
                if (extras.containsKey("number")) {
                    trackNumber = extras.getInt("number");
                }

                Integer year = null;
                if (extras.containsKey("year")) {
                    year = extras.getInt("year");
                }

                // A missing availability counts as available, while a missing explicit flag counts
                // as false.
                boolean available = extras.getBoolean("available", true);

                PlayContext ctx = null;
                // A context is rebuilt if either key exists, so one of its two strings may be
                // null.
                if (extras.containsKey("ctxKey") || extras.containsKey("ctxParams")) {
                    ctx = new PlayContext(extras.getString("ctxKey"), extras.getString("ctxParams"), null);
                }

                result = new Track(
                        extractedId,
                        title,
                        artistList,
                        album,
                        duration,
                        artwork,
                        kind,
                        explicit,
                        trackNumber,
                        year,
                        available,
                        ctx,
                        null,
                        9216
                );
            }
        }

        if (result != null) {
            return result;
        }

        // On the fallback path, only ids that contain ':' are accepted. Example: "abc" returns
        // null, while "x:1" yields a Track with that id and the metadata's title and artist.
        String fallbackId = mediaItem.a_3;
        String safeId = fallbackId.indexOf(':') >= 0 ? fallbackId : null;

        if (safeId == null) return null;

        // The title falls back to an empty string; the artist list comes from wn0.Q given at most
        // the single metadata artist, which may be null.
        String fallbackTitle = metadata.a_3 != null ? metadata.a_3.toString() : "";
        String fallbackArtist = metadata.b != null ? metadata.b.toString() : null;
        Artist fallbackArtistObj = null;
        if (fallbackArtist != null) {
            fallbackArtistObj = new Artist(fallbackArtist, null);
        }

        return new Track(
                safeId,
                fallbackTitle,
                wn0.Q(fallbackArtistObj),
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                16376
        );
    }

    /**
     * Availability and play context are not written, so after a round trip through fromJsonBytes
     * they come back as false and null.
     */
    public static byte[] toJsonBytes(Track track) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", track.trackId);
            json.put("title", track.title);

            List<JSONObject> artistsList = new ArrayList();
            for (Artist a : track.artists) {
                // Null artist and album ids are written as empty strings, which fromJsonBytes
                // reads back as null.
                artistsList.add(new JSONObject().put("name", a.name).put("id", a.id != null ? a.id : ""));
            }
            json.put("artists", new JSONArray(artistsList));

            AlbumRef album = track.album;
            if (album != null) {
                json.put("album", album.name);
                json.put("albumId", album.id != null ? album.id : "");
            }

            Long duration = track.durationMs;
            if (duration != null) json.put("duration", duration.longValue());

            List<JSONObject> artworkList = new ArrayList();
            for (ArtworkImage a : track.artwork.items) {
                // Each artwork entry keeps url, w and h together in one object, unlike the
                // parallel arrays of the Bundle form.
                artworkList.add(new JSONObject().put("url", a.url).put("w", a.width).put("h", a.height));
            }
            json.put("art", new JSONArray(artworkList));

            json.put("kind", track.kind.name());
            json.put("explicit", track.explicit);

            Integer number = track.trackNumber;
            if (number != null) json.put("number", number.intValue());

            Integer year = track.year;
            if (year != null) json.put("year", year.intValue());

            return json.toString().getBytes(tj0.a);
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw only satisfies the compiler, and checked JSON
            // errors reach the caller unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes bytes written by toJsonBytes using the same charset, tj0.a. Any failure, such as
     * malformed JSON or a missing id, is caught and yields null instead of an exception.
     */
    public static Track fromJsonBytes(byte[] raw) {
        Object createFailure;
        try {
            JSONObject json = new JSONObject(new String(raw, tj0.a));
            JSONArray jSONArray = json.optJSONArray("artists");
            if (jSONArray == null) jSONArray = new JSONArray();
            JSONArray jSONArray2 = json.optJSONArray("art");
            if (jSONArray2 == null) jSONArray2 = new JSONArray();

            // id is the only required field, since getString throws when it is absent; every other
            // field is read with opt methods or after a has check.
            String id = json.getString("id");
            String title = json.optString("title");

            // The loop walks the index sequence from mz8.v0(0, length) and reads one artist object
            // for each index it yields.
            ez2 until = mz8.v0(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(wn0.u(until, 10));
            Iterator it2 = until.iterator();
            while (((fz2) it2).c) {
                JSONObject jSONObject = jSONArray.getJSONObject(((fz2) it2).nextInt());
                String name = jSONObject.optString("name");
                String idStr = jSONObject.optString("id");
                arrayList.add(new Artist(name, idStr != null && !idStr.isEmpty() ? idStr : null));
            }
            List artists = arrayList;

            AlbumRef albumObj = null;
            // has is checked first, so a missing album gives no AlbumRef, while an album key with
            // an empty albumId gives an AlbumRef with a null id.
            String name2 = json.has("album") ? json.optString("album") : null;
            if (name2 != null) {
                String idStr = json.optString("albumId");
                albumObj = new AlbumRef(name2, idStr != null && !idStr.isEmpty() ? idStr : null);
            }

            Long durationMs = json.has("duration") ? Long.valueOf(json.getLong("duration")) : null;

            ez2 until2 = mz8.v0(0, jSONArray2.length());
            ArrayList arrayList2 = new ArrayList(wn0.u(until2, 10));
            Iterator it3 = until2.iterator();
            while (((fz2) it3).c) {
                JSONObject jSONObject2 = jSONArray2.getJSONObject(((fz2) it3).nextInt());
                arrayList2.add(new ArtworkImage(
                        Objects.requireNonNull(jSONObject2.optString("url")),
                        jSONObject2.optInt("w"),
                        jSONObject2.optInt("h")
                ));
            }
            ArtworkSource artworkSource = new ArtworkSource(arrayList2);

            MediaKind kind;
            Object createFailure2;
            try {
                // Same SONG fallback as in toTrack: an unknown name makes valueOf throw, the catch
                // wraps the error in yo5, and yo5 is then replaced by SONG.
                String optString = json.optString("kind", "SONG");
                createFailure2 = MediaKind.valueOf(optString);
            } catch (Throwable th2) {
                createFailure2 = new yo5(th2);
            }
            if (createFailure2 instanceof yo5) {
                createFailure2 = MediaKind.SONG;
            }
            kind = (MediaKind) createFailure2;

            boolean explicit = json.optBoolean("explicit", false);
            Integer trackNo = json.has("number") ? Integer.valueOf(json.getInt("number")) : null;
            Integer yearNum = json.has("year") ? Integer.valueOf(json.getInt("year")) : null;

            // Available is always false and the context always null here, because the JSON carries
            // neither.
            createFailure = new Track(id, title, artists, albumObj, durationMs, artworkSource, kind, explicit, trackNo, yearNum, false, null, null, 15360);
        } catch (Throwable th3) {
            createFailure = new yo5(th3);
        }
        // A yo5 here marks a failure caught by the outer catch, and it is turned into a null
        // result.
        return (Track) (createFailure instanceof yo5 ? null : createFailure);
    }

    /**
     * Copies source fields a, b, c and d, in that order, into the Quad constructor.
     */
    public static Quad toQuad(QuadSource source) {
        return new Quad(source.a, source.b, source.c, source.d);
    }

    public static Uri buildTrackUri(String trackId) {
        return new Uri.Builder().scheme("aether").authority("track").appendPath(trackId).build();
    }

    public static String trackIdFromUri(Uri uri) {
        // Both the scheme and the authority must match; any other URI, including an aether URI
        // with a different authority, gives null.
        if (Objects.equals(uri.getScheme(), "aether") && Objects.equals(uri.getAuthority(), "track")) {
            return uri.getLastPathSegment();
        }
        return null;
    }

    // True for any byte that is not a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isNotTrailingByte(byte b) {
        // Java bytes are signed, so 0x80..0xBF are -128..-65. Example: 0x41 (65) and 0xC3 (-61)
        // return true, while 0xBF (-65) returns false.
        return b > -65;
    }

    /**
     * Looks up the string resource google_app_id in the given package; returns null when the
     * identifier is 0 or the lookup throws NotFoundException.
     */
    public static String getGoogleAppId(Context context, String packageName) {
        u42.A(context);
        Resources resources = context.getResources();
        // TextUtils.isEmpty is also true for null, so both a null and an empty package name are
        // replaced by mx6.f(context).
        if (TextUtils.isEmpty(packageName)) {
            packageName = mx6.f(context);
        }
        int resourceId = resources.getIdentifier("google_app_id", "string", packageName);
        if (resourceId == 0) return null;
        try {
            return resources.getString(resourceId);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            // The message appends " must not be null" to errorMessage, so "name" becomes "name
            // must not be null"; a non-null reference does nothing.
            dx0.c(errorMessage.concat(" must not be null"));
        }
    }

    /**
     * Returns the target value at the first index whose source key equals key, where a null key
     * matches a null source key. Only indexes present in both arrays are checked. Example: key "b"
     * with sourceKeys ["a","b"] and targetValues ["1"] checks index 0 only and returns null.
     */
    public static String findMappedValue(String key, String[] sourceKeys, String[] targetValues) {
        int length = Math.min(sourceKeys.length, targetValues.length);
        for (int i = 0; i < length; i++) {
            String sourceKey = sourceKeys[i];
            boolean equals = (key == null && sourceKey == null) || (key != null && key.equals(sourceKey));
            if (equals) {
                return targetValues[i];
            }
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and is
        // never wrapped.
        throw (T) thrown;
    }
}
