/*
 * Builds a map of track download states from the download manager's stored entries and publishes
 * it, merged with the repository's tracks, through the downloadState flow. add() and remove() send
 * requests to the foreground download service and swallow any send failure. The download manager
 * is created lazily, and its creation registers a listener bound to this object. reload() replaces
 * the raw map, publishes it, starts the refresh job when none is active and starts the sync job
 * while any entry is queued or downloading.
 */
package app.core;

import android.net.Uri;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Keeps tracks for offline playback through the download service and
 * publishes their download states.
 */
public final class TrackDownloadManager {

    public final AetherApp app;
    public final CoroutineScope scope;
    /**
     * Its initializer also adds the listener, so registration happens exactly once, when reload()
     * or a getSnapshot() caller first reads the value.
     */
    public final Lazy dbHolder;

    public final MediaStoreHelper repository;

    /**
     * Raw states read by reload(); publishState() derives the published map from it. The field is
     * volatile and is replaced with a whole new map, never edited in place, by the code here.
     */
    public volatile Map trackStates = MapsKt.emptyMap();
    /**
     * add() checks this published map to skip tracks that already have a state.
     */
    public final MutableStateFlow downloadState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    /** Observable map of all download states. Track.trackId → DownloadInfo. */
    public final ReadOnlyStateCell downloadStates = CollectionUtils.readOnly(downloadState);
    /** The same map under the name the keep layer reads it by. */
    public final ReadOnlyStateCell downloads = downloadStates;

    public final Set pendingAdds = Collections.synchronizedSet(new HashSet());
    public final Set pendingRemoves = Collections.synchronizedSet(new HashSet());
    /**
     * reload() starts a new job only when the field is null or the previous job is no longer
     * active.
     */
    public Job refreshJob;
    public Job syncJob;
    public final Function2 addRunner;
    public final Function2 removeRunner;

    public TrackDownloadManager(AetherApp app, CoroutineScope scope, Function2 addRunner, Function2 removeRunner) {
        this.app = app;
        this.scope = scope;
        this.addRunner = addRunner;
        this.removeRunner = removeRunner;
        // The download manager the keep service runs, made on first use.
        dbHolder = LazyKt.lazy((Function0) () -> {
            DownloadManager manager = MediaRegistry.INSTANCE.getDownloadManager(app);
            // Every event of the manager reloads the download states.
            manager.listeners.add(new DelegatingListener(this));
            return manager;
        });
        repository = new MediaStoreHelper(app);
    }

    public final void remove(String trackId) {
        // getClass() throws NullPointerException for a null id before any request is sent.
        trackId.getClass();
        try {
            // A failed send is swallowed, so the follow-up coroutine still launches.
            ForegroundDownloadService.sendRemoveDownload(app, KeepService.class, trackId, false);
        } catch (Throwable ignore) {
        }
        wn0.M(scope, null, new AutomixLambda(this, trackId, null, (byte)28), 3);
    }

    /**
     * Sends a download request for every track that has no download state yet.
     */
    public final void add(List trackList) {
        trackList.getClass();

        // Keeps only tracks whose id is absent from the published map; re-adding a known track
        // sends nothing, while a duplicate inside trackList passes twice.
        List filtered = new ArrayList();
        Iterator hashIt = trackList.iterator();
        while (hashIt.hasNext()) {
            Object elem = hashIt.next();
            Track t = (Track)elem;
            if (!((Map)downloadState.getValue()).containsKey(new TrackId(t.trackId))) {
                filtered.add(elem);
            }
        }
        List toAdd = filtered;
        Iterator addIt = toAdd.iterator();
        while (addIt.hasNext()) {
            Object obj = addIt.next();
            Track track = (Track)obj;
            String id = track.trackId;
            // Each request carries the id, a URI built from it, an empty filter list, a key with
            // the "track:" prefix and the track serialized as JSON bytes.
            Uri uri = TrackMapper.buildTrackUri(id);
            String keyId = "track:".concat(track.trackId);
            byte[] jsonBytes = TrackMapper.toJsonBytes(track);
            List filter = Collections.emptyList();

            DownloadRequest request = new DownloadRequest(
                id, uri, null, filter, null, keyId, jsonBytes, null, null);
            try {
                // A failed send for one track is ignored and the loop moves on to the next.
                ForegroundDownloadService.sendAddDownload(app, KeepService.class, request, false);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Publishes the download states; tracks of the repository that have no
     * download state are added as kept.
     */
    /** AutomixLambda kinds 28 and 29's names: the store removals go to, the download manager, the states by track. */
    public final MediaStoreHelper getStore() {
        return repository;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<DownloadManager> getSnapshot() {
        return (Lazy<DownloadManager>) dbHolder;
    }

    /**
     * Returns the raw map itself, not a copy; the unchecked cast only changes its static type.
     */
    @SuppressWarnings("unchecked")
    public final Map<TrackId, DownloadInfo> getEntries() {
        return (Map<TrackId, DownloadInfo>) trackStates;
    }

    /**
     * Replaces the raw map without publishing; publish() must follow for downloadState to change.
     */
    public final void setEntries(Map<TrackId, DownloadInfo> entries) {
        trackStates = entries;
    }

    public final void publish() {
        publishState();
    }

    /** The progress job ends: nothing is left to download. */
    public final void stop() {
        // Only drops the reference; the job is not cancelled here, and the next reload() with
        // pending entries starts a new one.
        syncJob = null;
    }

    /**
     * Builds the published map in two passes: first the raw states in their order, then repository
     * tracks that are still missing, each added as Kept with progress 1.0.
     */
    public final void publishState() {
        Map map = new LinkedHashMap();
        Map liked = (Map)repository.tracksFlow.getValue();
        for (Map.Entry entry1 : (Set<Map.Entry>)trackStates.entrySet()) {
            TrackId key = (TrackId)entry1.getKey();
            String trackId = key.getValue();
            DownloadInfo info = (DownloadInfo)entry1.getValue();
            // A Kept state for a repository track is dropped here and re-added in the second pass,
            // so it takes the repository's track object and a position after the raw entries.
            if (liked.containsKey(new CacheKey3(trackId)) && info.status == DownloadState.Kept) continue;
            map.put(key, info);
        }
        List<Map.Entry> likedEntries = new ArrayList<Map.Entry>((Set<Map.Entry>)liked.entrySet());
        // Walks the repository entries from last to first, so the last repository entry is the
        // first Kept one added.
        ListIterator<Map.Entry> likedIt = likedEntries.listIterator(likedEntries.size());
        while (likedIt.hasPrevious()) {
            Map.Entry entry = likedIt.previous();
            TrackId key = new TrackId(((CacheKey3)entry.getKey()).id);
            String trackId = key.getValue();
            TrackUriEntry liked2 = (TrackUriEntry)entry.getValue();
            // A track whose raw state is not Kept, for example Queued, keeps that state instead of
            // being shown as Kept.
            if (map.containsKey(key)) continue;
            map.put(key, new DownloadInfo(liked2.track, DownloadState.Kept, 1.0f));
        }
        downloadState.setValue(map);
    }

    /**
     * Rebuilds trackStates from storage in a new map, so entries no longer stored disappear on the
     * next publish.
     */
    public final void reload() {
        DownloadState keptState = DownloadState.Kept;
        Map map = new LinkedHashMap();
        List list = new ArrayList();
        // A failing query or read keeps the downloads read so far.
        try {
            list.addAll(((DownloadManager)dbHolder.getValue()).storage.loadAll());
        } catch (Throwable ignore) {
        }
        // Newest first: the index lists the downloads in the order they were added.
        if (list.size() > 1) {
            Collections.reverse(list);
        }
        Iterator iterator = list.iterator();
        iterator.getClass();
        // Set to 1 by any Queued or Keeping entry and never reset inside the loop.
        int pending = 0;
        while (iterator.hasNext()) {
            Object result = iterator.next();
            result.getClass();
            DownloadEntry entry = (DownloadEntry)result;
            Track track = TrackMapper.fromJsonBytes(entry.data);
            // Entries whose data does not parse back into a track are skipped.
            if (track == null) continue;
            int state = entry.state;
            int index = state;
            DownloadState trackState;
            // Stored state 2 maps to Keeping, 3 to Kept, 4 to Failed, 5 is skipped and any other
            // value to Queued; only Queued and Keeping mark pending.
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
                float percent = entry.progress.percentage;
                Float candidate = Float.valueOf(percent);
                // A negative or NaN percentage becomes 0; otherwise it is scaled from 0–100 to
                // 0–1, so 42.5 gives 0.425.
                if (!(percent >= 0.0f)) {
                    candidate = null;
                }
                Float resolved = candidate != null ? candidate : Float.valueOf(0.0f);
                progress = resolved.floatValue() / 100.0f;
            }
            String key = track.trackId;
            TrackId cacheKey = new TrackId(key);
            Object value = new DownloadInfo(track, trackState, progress);
            // For a repeated id, put replaces the value but keeps the first position, so the entry
            // read last wins at the place of the first.
            map.put(cacheKey, value);
        }
        trackStates = map;
        publishState();
        // A finished refresh job is relaunched on the next reload, and an active one is left
        // running.
        if (refreshJob == null || !refreshJob.isActive()) {
            DataPurgeContinuation refreshActor = new DataPurgeContinuation(this, (byte)0);
            refreshJob = CollectionUtils.launch(scope, null, refreshActor, 3);
        }
        if (pending != 0) {
            if (syncJob == null || !syncJob.isActive()) {
                AutomixLambda syncActor = new AutomixLambda(this, null, (byte)29);
                syncJob = wn0.M(scope, null, syncActor, 3);
            }
        }
    }
}
