/*
 * Coroutine body that POSTs a playlist to the community_playlists endpoint and returns whether the
 * request succeeded. It parses the playlist JSON, keeps up to 1000 entries with a non-empty
 * sanitized id and title, builds a public record with length-limited text fields, and sends it
 * synchronously with OkHttp. Any exception, including JSON or network failures, is logged and
 * yields false; when the API is disabled it returns false without a request.
 */
package app.core;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PublishPlaylistContinuation extends SuspendLambda implements EffectFunction {
    public final String $authorId;
    public final String $authorName;
    public final String $description;
    public final String $playlistJson;
    public final String $title;
    public final int $tracksCount;
    public Object L$0;

    public PublishPlaylistContinuation(String str, String str2, String str3, String str4, String str5, int i, Continuation continuation) {
        super(2, continuation);
        this.$playlistJson = str;
        this.$title = str2;
        this.$description = str3;
        this.$authorName = str4;
        this.$authorId = str5;
        this.$tracksCount = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured arguments into a new instance for each run.
        PublishPlaylistContinuation publishPlaylistContinuation = new PublishPlaylistContinuation(this.$playlistJson, this.$title, this.$description, this.$authorName, this.$authorId, this.$tracksCount, continuation);
        publishPlaylistContinuation.L$0 = obj;
        return publishPlaylistContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishPlaylistContinuation) create((LayoutProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, before any work.
        ResultKt.throwOnFailure(obj);
        if (SupabaseApi.disabled) {
            return Boolean.FALSE;
        }
        Object result;
        try {
            JSONArray tracks = new JSONArray();
            JSONArray source = new JSONArray(this.$playlistJson);
            int length = source.length();
            // At most 1000 tracks are published.
            if (length > 1000) {
                length = 1000;
            }
            for (int i = 0; i < length; i++) {
                JSONObject item = source.optJSONObject(i);
                if (item != null) {
                    // optString gives "" for missing keys, so entries lacking an id or title are
                    // dropped.
                    String id = SupabaseApi.sanitizeText(128, item.optString("id"));
                    String title = SupabaseApi.sanitizeText(200, item.optString("title"));
                    if (id.length() != 0 && title.length() != 0) {
                        JSONObject track = new JSONObject();
                        track.put("id", id);
                        track.put("title", title);
                        track.put("artist", SupabaseApi.sanitizeText(200, item.optString("artist")));
                        long durationMs = 0L;
                        // durationMs wins over duration_ms; negatives become 0, so -5 gives 0 and
                        // 180000 stays.
                        long rawDuration = item.optLong("durationMs", item.optLong("duration_ms", 0L));
                        if (rawDuration >= 0L) {
                            durationMs = rawDuration;
                        }
                        track.put("durationMs", durationMs);
                        // artworkUrl falls back to artwork_url and is added only when
                        // validateHttpsUrl returns non-null.
                        String artworkUrl = SupabaseApi.validateHttpsUrl(item.optString("artworkUrl", item.optString("artwork_url")));
                        if (artworkUrl != null) {
                            track.put("artworkUrl", artworkUrl);
                        }
                        tracks.put(track);
                    }
                }
            }
            // tracks_count is clamped between the real count (at least 1) and 1000: 3 valid tracks
            // with a claimed 50 send 50, a claimed 1 sends 3, and no valid tracks with 0 send 1.
            int minCount = MathUtils.coerceIn(tracks.length(), 1, 1000);
            JSONObject playlist = new JSONObject();
            playlist.put("title", SupabaseApi.sanitizeText(120, this.$title));
            playlist.put("description", SupabaseApi.sanitizeText(500, this.$description));
            playlist.put("author_name", SupabaseApi.sanitizeText(80, this.$authorName));
            playlist.put("author_id", SupabaseApi.sanitizeText(128, this.$authorId));
            playlist.put("tracks_count", MathUtils.coerceIn(this.$tracksCount, minCount, 1000));
            playlist.put("tracks", tracks);
            playlist.put("is_public", true);
            RequestBody body = RequestBody.Companion.create(playlist.toString(), SupabaseApi.jsonMediaType);
            Request.Builder builder = SupabaseApi.requestBuilder("community_playlists");
            // return=minimal asks the server not to echo the inserted row.
            builder.header("Prefer", "return=minimal");
            builder.method("POST", body);
            Request request = builder.build();
            OkHttpClient client = SupabaseApi.httpClient;
            // execute blocks the calling thread until the response arrives.
            Response response = new RealCall(client, request, false).execute();
            boolean successful;
            try {
                // A non-2xx status is only logged and makes the result false; the response is
                // closed on both paths.
                if (!response.isSuccessful()) {
                    Log.w("SupabaseBridge", "publishPlaylist HTTP " + response.code());
                }
                successful = response.isSuccessful();
            } catch (Throwable e) {
                response.close();
                throw e;
            }
            response.close();
            result = successful;
        } catch (Throwable e) {
            // Failures are kept as a FailureResult rather than thrown, so the caller only sees
            // true or false.
            result = new FailureResult(e);
        }
        Throwable failure = result instanceof FailureResult ? ((FailureResult) result).exception : null;
        if (failure != null) {
            // The message passes through LogSanitizer before it is logged.
            Log.w("SupabaseBridge", LogSanitizer.sanitize("publishPlaylist failed: " + failure.getMessage()));
        }
        return result instanceof FailureResult ? Boolean.FALSE : result;
    }
}
