package app.core;

import android.database.Cursor;
import android.net.Uri;

import app.core.al1;
import app.core.ao0;
import app.core.ar6;
import app.core.g13;
import app.core.gl1;
import app.core.hi5;
import app.core.hk6;
import app.core.jx0;
import app.core.kl1;
import app.core.lq5;
import app.core.nl1;
import app.core.nu2;
import app.core.oy0;
import app.core.pr1;
import app.core.q52;
import app.core.s91;
import app.core.sj6;
import app.core.t91;
import app.core.u42;
import app.core.v72;
import app.core.vn0;
import app.core.wn0;
import app.core.ww3;
import app.core.xl5;
import app.aether.AetherApp;
import app.aether.player.KeepService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps tracks for offline playback through the download service and
 * publishes their download states.
 */
public final class TrackDownloadManager {

    public final AetherApp app;
    public final oy0 scope;
    public final ar6 dbHolder;

    public final TrackStore repository;

    public volatile Map trackStates = pr1.a_3;
    public final hk6 downloadState = g13.s(pr1.a_3);
    /** Observable map of all download states. Track.trackId → DownloadInfo. */
    public final hi5 downloadStates = wn0.l(downloadState);

    public final Set pendingAdds = Collections.synchronizedSet(new HashSet());
    public final Set pendingRemoves = Collections.synchronizedSet(new HashSet());
    public sj6 refreshJob;
    public sj6 syncJob;
    public final jx0 addRunner;
    public final jx0 removeRunner;

    public TrackDownloadManager(AetherApp app, oy0 scope, jx0 addRunner, jx0 removeRunner) {
        this.app = app;
        this.scope = scope;
        this.addRunner = addRunner;
        this.removeRunner = removeRunner;
        LambdaGroup creator = new LambdaGroup(this, (byte)17);
        dbHolder = new ar6(creator);
        repository = new TrackStore(app);
    }

    public final void remove(String trackId) {
        trackId.getClass();
        try {
            nl1.sendRemoveDownload(app, KeepService.class, trackId, false);
        } catch (Throwable ignore) {
        }
        wn0.M(scope, null, new AutomixLambda(this, trackId, null, (byte)28), 3);
    }

    /**
     * Sends a download request for every track that has no download state yet.
     */
    public final void add(List trackList) {
        trackList.getClass();

        List filtered = new ArrayList();
        Iterator hashIt = trackList.iterator();
        while (hashIt.hasNext()) {
            Object elem = hashIt.next();
            Track t = (Track)elem;
            if (!((Map)downloadState.getValue()).containsKey(new CacheKey(t.trackId))) {
                filtered.add(elem);
            }
        }
        List toAdd = filtered;
        Iterator addIt = toAdd.iterator();
        while (addIt.hasNext()) {
            Object obj = addIt.next();
            Track track = (Track)obj;
            String id = track.trackId;
            Uri uri = TrackMapper.buildTrackUri(id);
            String keyId = q52.g("track:", track.trackId);
            byte[] jsonBytes = TrackMapper.toJsonBytes(track);
            v72 source = nu2.b;
            xl5 filter = xl5.e;

            kl1 request = new kl1(
                id, uri, null, filter, null, keyId, jsonBytes, null, null);
            try {
                nl1.sendAddDownload(app, KeepService.class, request, false);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Publishes the download states; tracks of the repository that have no
     * download state are added as kept.
     */
    public final void publishState() {
        Map map = new LinkedHashMap();
        Map liked = (Map)repository.tracksFlow.state.getValue();
        for (Map.Entry entry1 : (Set<Map.Entry>)trackStates.entrySet()) {
            CacheKey key = (CacheKey)entry1.getKey();
            String trackId = key.trackId;
            DownloadInfo info = (DownloadInfo)entry1.getValue();
            if (liked.containsKey(key)) continue;
            map.put(key, info);
        }
        List<Map.Entry> likedEntries = vn0.i1((Iterable)liked.entrySet());
        Iterator<Map.Entry> likedIt = new ww3(likedEntries).iterator();
        while (((ListIterator)((lq5)likedIt).b).hasPrevious()) {
            Map.Entry entry = (Map.Entry)((ListIterator)((lq5)likedIt).b).previous();
            CacheKey key = (CacheKey)entry.getKey();
            String trackId = key.trackId;
            TrackUriEntry liked2 = (TrackUriEntry)entry.getValue();
            if (map.containsKey(key)) continue;
            map.put(key, new DownloadInfo(liked2.track, DownloadState.Kept, 1.0f));
        }
        hk6 flow = downloadState;
        flow.getClass();
        flow.j(null, map);
    }

    public final void reload() {
        DownloadState keptState = DownloadState.Kept;
        Map map = new LinkedHashMap();
        List list = new ArrayList();
        // A failing query or read keeps the downloads read so far.
        try {
            t91 downloadIndex = ((gl1)dbHolder.getValue()).b;
            downloadIndex.b();
            s91 cursor = new s91(downloadIndex.c(t91.g(new int[0]), null));
            try {
                while (((Cursor)cursor.b).moveToPosition(((Cursor)cursor.b).getPosition() + 1)) {
                    list.add(t91.e((Cursor)cursor.b));
                }
            } catch (Throwable e) {
                u42.D(cursor, e);
                throw e;
            }
            cursor.close();
        } catch (Throwable ignore) {
        }
        if (list.size() > 1) {
            ao0.p0(new MultiKeyComparator((byte)10), list);
        }
        Iterator iterator = list.iterator();
        iterator.getClass();
        int pending = 0;
        while (iterator.hasNext()) {
            Object result = iterator.next();
            result.getClass();
            al1 entry = (al1)result;
            Track track = TrackMapper.fromJsonBytes(entry.a_3.D);
            if (track == null) continue;
            int state = entry.b;
            int index = state;
            DownloadState trackState;
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) continue;
                        trackState = DownloadState.Queued;
                        pending = 1;
                    } else {
                        trackState = DownloadState.Failed;
                    }
                } else {
                    trackState = keptState;
                }
            } else {
                trackState = DownloadState.Keeping;
                pending = 1;
            }
            float progress;
            if (trackState == keptState) {
                progress = 1.0f;
            } else {
                float percent = entry.h.b;
                Float candidate = Float.valueOf(percent);
                if (!(percent >= 0.0f)) {
                    candidate = null;
                }
                Float resolved = candidate != null ? candidate : Float.valueOf(0.0f);
                progress = resolved.floatValue() / 100.0f;
            }
            String key = track.trackId;
            CacheKey cacheKey = new CacheKey(key);
            Object value = new DownloadInfo(track, trackState, progress);
            map.put(cacheKey, value);
        }
        trackStates = map;
        publishState();
        if (refreshJob == null || !refreshJob.isActive()) {
            DataPurgeContinuation refreshActor = new DataPurgeContinuation(this, null, (byte)0);
            refreshJob = wn0.M(scope, null, refreshActor, 3);
        }
        if (pending != 0) {
            if (syncJob == null || !syncJob.isActive()) {
                AutomixLambda syncActor = new AutomixLambda(this, null, (byte)29);
                syncJob = wn0.M(scope, null, syncActor, 3);
            }
        }
    }
}
