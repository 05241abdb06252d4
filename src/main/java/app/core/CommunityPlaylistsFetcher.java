/*
 * Fetches up to 20 public community playlists, sorted by likes, from a Supabase REST endpoint and
 * turns each into a CommunityPlaylist with sanitized text and a capped track list. The parsed list
 * is kept in SupabaseApi.primaryCache together with its fetch time, and a cached list younger than
 * 60 seconds is returned with no request at all. create stores its argument in fallback, and
 * invoke builds a fresh instance and runs invokeSuspend, which makes a blocking OkHttp call on the
 * calling thread. On an HTTP error or a thrown exception the last cached list is returned, even if
 * stale, or an empty list when nothing is cached.
 */
package app.core;

import app.core.py0;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommunityPlaylistsFetcher extends SuspendLambdaBase implements Function22 {
    /**
     * Set by create to the first invoke argument; invokeSuspend casts it to LayoutProvider.
     */
    public Object fallback;

    public CommunityPlaylistsFetcher(int i, py0 continuation) {
        super(i, continuation);
    }

    @Override
    public final py0 create(Object obj, py0 continuation) {
        CommunityPlaylistsFetcher communityPlaylistsFetcher = new CommunityPlaylistsFetcher(2, continuation);
        communityPlaylistsFetcher.fallback = obj;
        return communityPlaylistsFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own new instance, so the fallback stored by create belongs to that
        // call only.
        return ((CommunityPlaylistsFetcher) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List emptyList = Collections.emptyList();
        LayoutProvider layoutProvider = (LayoutProvider) this.fallback;
        // Rethrows at once if the value this resumed with is a Kotlin failure result, before any
        // cache or network work.
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        AccountTarget accountTarget = SupabaseApi.primaryCache;
        if (accountTarget != null) {
            // The cache entry's second value is its fetch time in ms. Fetched at 1,000,000 and
            // read at 1,059,999, the age is 59,999, which is under 60,000, so the cached list is
            // returned. Read at 1,060,000, the entry counts as stale and a request is made.
            if (currentTimeMillis - ((Number) accountTarget.second).longValue() >= 60000) {
                accountTarget = null;
            }
            if (accountTarget != null) {
                return accountTarget.first;
            }
        }
        Object obj2;
        try {
            // Asks only for rows with is_public true, in descending likes_count order, at most 20
            // rows.
            Request.Builder requestBuilder = SupabaseApi.requestBuilder("community_playlists?is_public=eq.true&order=likes_count.desc&limit=20");
            requestBuilder.get();
            Request request = requestBuilder.build();
            OkHttpClient httpClient = SupabaseApi.httpClient;
            Response response = httpClient.newCall(request).execute();
            try {
                // A non-2xx reply leaves the cache as it is and falls back to the cached list,
                // stale or not, else to the empty list.
                if (!response.isSuccessful()) {
                    Log.w("SupabaseBridge", "fetchCommunityPlaylists HTTP " + response.code());
                    AccountTarget accountTarget3 = SupabaseApi.primaryCache;
                    obj2 = accountTarget3 != null ? (List) accountTarget3.first : null;
                    if (obj2 == null) {
                        obj2 = emptyList;
                    }
                } else {
                    ResponseBody responseBody = response.body();
                    // A missing body yields the empty list, not the cached one, and does not touch
                    // the cache.
                    if (responseBody != null) {
                        JSONArray jSONArray = new JSONArray(responseBody.string());
                        ArrayList arrayList = new ArrayList();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            JSONArray optJSONArray = jSONObject.optJSONArray("tracks");
                            List create = new ArrayList();
                            if (optJSONArray != null) {
                                int length2 = optJSONArray.length();
                                // At most 500 tracks are read per playlist; any later entries are
                                // ignored.
                                if (length2 > 500) {
                                    length2 = 500;
                                }
                                for (int i2 = 0; i2 < length2; i2++) {
                                    JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                                    if (optJSONObject != null) {
                                        // Non-object entries are skipped, and a track whose id
                                        // (limit 128) or title (limit 200) is blank after
                                        // sanitizing is dropped.
                                        String trackId = SupabaseApi.sanitizeText(128, optJSONObject.optString(""));
                                        String sanitizeText = SupabaseApi.sanitizeText(200, optJSONObject.optString("title"));
                                        if (!StringsKt.isBlank(trackId) && !StringsKt.isBlank(sanitizeText)) {
                                            String artist = SupabaseApi.sanitizeText(200, optJSONObject.optString("artist"));
                                            // The duration comes from durationMs, else
                                            // duration_ms, else 0; a negative value becomes 0.
                                            long durationMs = optJSONObject.optLong("durationMs", optJSONObject.optLong("duration_ms", 0L));
                                            if (durationMs < 0) {
                                                durationMs = 0L;
                                            }
                                            // The camelCase key is tried first and the snake_case
                                            // key second; the result goes through
                                            // validateHttpsUrl.
                                            String artworkUrl = SupabaseApi.validateHttpsUrl(optJSONObject.optString("artworkUrl", optJSONObject.optString("artwork_url")));
                                            create.add(new CommunityTrack(durationMs, trackId, sanitizeText, artist, artworkUrl));
                                        }
                                    }
                                }
                            }
                            // The track list is wrapped so that holders of the playlist cannot
                            // change it.
                            List unmodifiable = Collections.unmodifiableList(create);
                            String optString = jSONObject.optString("");
                            String sanitizeText2 = SupabaseApi.sanitizeText(120, jSONObject.optString("title"));
                            String sanitizeText3 = SupabaseApi.sanitizeText(500, jSONObject.optString("description"));
                            String sanitizeText4 = SupabaseApi.sanitizeText(80, jSONObject.optString("author_name"));
                            // optInt gives 0 for a missing or non-numeric count, and negative
                            // counts are raised to 0; the same applies to likes and plays.
                            int optInt = jSONObject.optInt("tracks_count");
                            if (optInt < 0) {
                                optInt = 0;
                            }
                            int optInt2 = jSONObject.optInt("likes_count");
                            if (optInt2 < 0) {
                                optInt2 = 0;
                            }
                            int optInt3 = jSONObject.optInt("plays_count");
                            if (optInt3 < 0) {
                                optInt3 = 0;
                            }
                            arrayList.add(new CommunityPlaylist(optString, sanitizeText2, sanitizeText3, sanitizeText4, optInt, optInt2, optInt3, SupabaseApi.validateHttpsUrl(jSONObject.optString("cover_url")), unmodifiable));
                        }
                        obj2 = arrayList;
                        // Only a fully parsed reply replaces the cache, stamped with the time read
                        // when this call began.
                        SupabaseApi.primaryCache = new AccountTarget(arrayList, new Long(currentTimeMillis));
                    } else {
                        obj2 = emptyList;
                    }
                }
            } catch (Throwable th) {
                // Closes the response before rethrowing, so a parse error still releases the
                // connection; the outer catch then wraps the error.
                response.close();
                throw th;
            }
            response.close();
        } catch (Throwable th) {
            // Network and JSON errors become a FailureResult here instead of escaping to the
            // caller.
            obj2 = new FailureResult(th);
        }
        Throwable failure = obj2 instanceof FailureResult ? ((FailureResult) obj2).exception : null;
        if (failure != null) {
            // The failure message is passed through LogSanitizer before it is logged.
            Log.w("SupabaseBridge", LogSanitizer.sanitize("fetchCommunityPlaylists failed: " + failure.getMessage()));
        }
        AccountTarget accountTarget2 = SupabaseApi.primaryCache;
        List list = accountTarget2 != null ? (List) accountTarget2.first : null;
        if (list == null) {
            list = emptyList;
        }
        // A failure returns the current cached list, or the empty list; otherwise the parsed or
        // fallback list in obj2 is returned.
        return obj2 instanceof FailureResult ? list : obj2;
    }
}
