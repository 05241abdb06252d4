package app.core;

import app.core.k87;
import app.core.nz4;
import app.core.or1;
import app.core.py0;
import app.core.qm6;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommunityPlaylistsFetcher extends SuspendLambdaBase implements Function22 {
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
        return ((CommunityPlaylistsFetcher) create((LayoutProvider) obj, (py0) obj2)).invokeSuspend(k87.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        or1 emptyList = or1.a_3;
        LayoutProvider layoutProvider = (LayoutProvider) this.fallback;
        nz4.Q(obj);
        long currentTimeMillis = System.currentTimeMillis();
        AccountTarget accountTarget = SupabaseApi.cachedPinningConfig;
        if (accountTarget != null) {
            if (currentTimeMillis - ((Number) accountTarget.timestamp).longValue() >= 60000) {
                accountTarget = null;
            }
            if (accountTarget != null) {
                return accountTarget.value;
            }
        }
        Object obj2;
        try {
            Request.Builder requestBuilder = SupabaseApi.requestBuilder("community_playlists?is_public=eq.true&order=likes_count.desc&limit=20");
            requestBuilder.b();
            Request request = requestBuilder.a();
            OkHttpClient httpClient = SupabaseApi.httpClient;
            Response response = new RealCall(httpClient, request, false).d();
            try {
                if (!response.k()) {
                    Log.w("SupabaseBridge", "fetchCommunityPlaylists HTTP " + response.d);
                    AccountTarget accountTarget3 = SupabaseApi.cachedPinningConfig;
                    obj2 = accountTarget3 != null ? (List) accountTarget3.value : null;
                    if (obj2 == null) {
                        obj2 = emptyList;
                    }
                } else {
                    ResponseBody responseBody = response.D;
                    if (responseBody != null) {
                        JSONArray jSONArray = new JSONArray(responseBody.t());
                        ArrayList arrayList = new ArrayList();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            JSONArray optJSONArray = jSONObject.optJSONArray("tracks");
                            TrackList create = Launcher.create();
                            if (optJSONArray != null) {
                                int length2 = optJSONArray.length();
                                if (length2 > 500) {
                                    length2 = 500;
                                }
                                for (int i2 = 0; i2 < length2; i2++) {
                                    JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                                    if (optJSONObject != null) {
                                        String trackId = SupabaseApi.sanitizeText(128, optJSONObject.optString(""));
                                        String sanitizeText = SupabaseApi.sanitizeText(200, optJSONObject.optString("title"));
                                        if (!qm6.Z0(trackId) && !qm6.Z0(sanitizeText)) {
                                            String artist = SupabaseApi.sanitizeText(200, optJSONObject.optString("artist"));
                                            long durationMs = optJSONObject.optLong("durationMs", optJSONObject.optLong("duration_ms", 0L));
                                            if (durationMs < 0) {
                                                durationMs = 0L;
                                            }
                                            String artworkUrl = SupabaseApi.validateHttpsUrl(optJSONObject.optString("artworkUrl", optJSONObject.optString("artwork_url")));
                                            create.add(new TrackEntry(durationMs, trackId, sanitizeText, artist, artworkUrl));
                                        }
                                    }
                                }
                            }
                            TrackList unmodifiable = Launcher.unmodifiable(create);
                            String optString = jSONObject.optString("");
                            String sanitizeText2 = SupabaseApi.sanitizeText(120, jSONObject.optString("title"));
                            String sanitizeText3 = SupabaseApi.sanitizeText(500, jSONObject.optString("description"));
                            String sanitizeText4 = SupabaseApi.sanitizeText(80, jSONObject.optString("author_name"));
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
                            arrayList.add(new PlaylistEntry(optString, sanitizeText2, sanitizeText3, sanitizeText4, optInt, optInt2, optInt3, SupabaseApi.validateHttpsUrl(jSONObject.optString("cover_url")), unmodifiable));
                        }
                        obj2 = arrayList;
                        SupabaseApi.cachedPinningConfig = new AccountTarget(arrayList, new Long(currentTimeMillis));
                    } else {
                        obj2 = emptyList;
                    }
                }
            } catch (Throwable th) {
                CloseableSupport.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th) {
            obj2 = new FailureResult(th);
        }
        Throwable failure = FailureSupport.exceptionOf(obj2);
        if (failure != null) {
            Log.w("SupabaseBridge", LogSanitizer.sanitize("fetchCommunityPlaylists failed: " + failure.getMessage()));
        }
        AccountTarget accountTarget2 = SupabaseApi.cachedPinningConfig;
        List list = accountTarget2 != null ? (List) accountTarget2.value : null;
        if (list == null) {
            list = emptyList;
        }
        return obj2 instanceof FailureResult ? list : obj2;
    }
}
