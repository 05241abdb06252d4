/*
 * Packs fifteen small coroutine bodies into one class, chosen by lambdaId: ids 0 to 13 each have a
 * branch, and every other value takes the subtitle branch. A caller builds an instance through a
 * constructor that puts the captured values in first, second and third. invoke then calls create
 * to copy it with the receiver and continuation it was given, and runs invokeSuspend on the copy.
 * The branches cover track statistics, path caching, equalizer preset import and band reset,
 * MediaStore lookup and deletion, listening-party sync, an HTTP title lookup, navigation and
 * update messages. No call in invokeSuspend is handed a continuation, so each branch runs to
 * completion within one call.
 */
package app.core;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.aether.MainActivity;
import app.aether.firebase.FirebaseBridge;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

/**
 * Every constructor passes arity 2 to SuspendLambdaBase, matching the receiver and continuation
 * pair that invoke takes.
 */
public final class MediaTask2 extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; it is fixed per instance, and create
     * passes the matching id to the copy so the copy runs the same body.
     */
    public final byte lambdaId;
    /**
     * Not final because create stores the coroutine receiver here for ids 4 to 9; for the other
     * ids it holds a value set by the constructor.
     */
    public Object first;
    /**
     * The type of each captured value depends on lambdaId, and create casts it back per case, so a
     * constructor call must put each value in the slot that its case in create and invokeSuspend
     * reads.
     */
    public final Object second;
    public final Object third;

    /**
     * Fixed to id 12: the version string goes to third, the swipe state to first and the message
     * target to second, matching how case 12 reads them.
     */
    public MediaTask2(String str, SwipeAnimationState swipeAnimationState, OfflineStorageManager offlineStorageManager, Continuation continuation) {
        super(2, continuation);
        this.lambdaId = 12;
        this.third = str;
        this.first = swipeAnimationState;
        this.second = offlineStorageManager;
    }

    /**
     * General constructor for the ids that capture three values up front; b must be the id whose
     * casts in create match the three objects passed.
     */
    public MediaTask2(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.lambdaId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Used by ids whose receiver arrives only at create time: the two captured values go to second
     * and third, and first stays null until create fills it.
     */
    public MediaTask2(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.lambdaId = b;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Fixed to id 6, capturing a media id string in third and the local media source in second.
     */
    public MediaTask2(String str, LocalMediaSource localMediaSource, Continuation continuation) {
        super(2, continuation);
        this.lambdaId = 6;
        this.third = str;
        this.second = localMediaSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.first;
        Object obj3 = this.third;
        Object obj4 = this.second;
        switch (this.lambdaId) {
            case 0:
                return new MediaTask2((Track) obj2, (ArrayList) obj4, (String) obj3, continuation, (byte) 0);
            case 1:
                return new MediaTask2((IntRange) obj2, (FrameUpdater) obj4, (ParagraphBuilder) obj3, continuation, (byte) 1);
            case 2:
                return new MediaTask2((SettableValue) obj2, (SettableValue) obj4, (SettableValue) obj3, continuation, (byte) 2);
            case 3:
                return new MediaTask2((Context) obj2, (Uri) obj4, (Downloader) obj3, continuation, (byte) 3);
            case 4:
                MediaTask2 mediaTask25 = new MediaTask2((SongKey) obj4, (Long) obj3, continuation, (byte) 4);
                mediaTask25.first = obj;
                return mediaTask25;
            case 5:
                MediaTask2 mediaTask26 = new MediaTask2((MediaStoreHelper) obj4, (String) obj3, continuation, (byte) 5);
                mediaTask26.first = obj;
                return mediaTask26;
            case 6:
                MediaTask2 mediaTask27 = new MediaTask2((String) obj3, (LocalMediaSource) obj4, continuation);
                mediaTask27.first = obj;
                return mediaTask27;
            case 7:
                MediaTask2 mediaTask28 = new MediaTask2((Threshold) obj4, (ShareState) obj3, continuation, (byte) 7);
                mediaTask28.first = obj;
                return mediaTask28;
            case 8:
                MediaTask2 mediaTask29 = new MediaTask2((SyncRequest) obj4, (ConnectionHolder) obj3, continuation, (byte) 8);
                mediaTask29.first = obj;
                return mediaTask29;
            case 9:
                MediaTask2 mediaTask210 = new MediaTask2((AppContainer) obj4, (Request) obj3, continuation, (byte) 9);
                mediaTask210.first = obj;
                return mediaTask210;
            case 10:
                return new MediaTask2((SwipeAnimationState) obj2, (PagerState) obj4, (SettableValue) obj3, continuation, (byte) 10);
            case 11:
                return new MediaTask2((MiniPlayerState) obj2, (AppContainer) obj4, (PagerState) obj3, continuation, (byte) 11);
            case 12:
                return new MediaTask2((String) obj3, (SwipeAnimationState) obj2, (OfflineStorageManager) obj4, continuation);
            case 13:
                return new MediaTask2((UpdateManager) obj2, (ReleaseInfo) obj4, (File) obj3, continuation, (byte) 13);
            default:
                return new MediaTask2((List) obj2, (List) obj4, (List) obj3, continuation, (byte) 14);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return ((MediaTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                MediaTask2 mediaTask2 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                mediaTask2.invokeSuspend(unit);
                return unit;
            case 2:
                MediaTask2 mediaTask22 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                mediaTask22.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((MediaTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                MediaTask2 mediaTask23 = (MediaTask2) create((PrefsEditor) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                mediaTask23.invokeSuspend(unit3);
                return unit3;
            case 5:
                MediaTask2 mediaTask24 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                mediaTask24.invokeSuspend(unit4);
                return unit4;
            case 6:
                return ((MediaTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((MediaTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                MediaTask2 mediaTask25 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                mediaTask25.invokeSuspend(unit5);
                return unit5;
            case 9:
                return ((MediaTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                MediaTask2 mediaTask26 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                mediaTask26.invokeSuspend(unit6);
                return unit6;
            case 11:
                MediaTask2 mediaTask27 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                mediaTask27.invokeSuspend(unit7);
                return unit7;
            case 12:
                MediaTask2 mediaTask28 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                mediaTask28.invokeSuspend(unit8);
                return unit8;
            case 13:
                MediaTask2 mediaTask29 = (MediaTask2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                mediaTask29.invokeSuspend(unit9);
                return unit9;
            default:
                return ((MediaTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.lambdaId) {
            // Builds a ProfileResult for one track from the played-event list: its play count, its
            // rank by count, the local date of its earliest play, and the optional str2 text.
            case 0:
                ResultKt.throwOnFailure(obj);
                Track track = (Track) this.first;
                ArrayList list = (ArrayList) this.second;
                String str2 = (String) this.third;
                TrackIndex trackIndex = new TrackIndex();
                // The counts map comes from DelayUtils.toMap over a TrackIndex wrapping the same
                // event list and is looked up by track id; a track missing from it gets count 0.
                trackIndex.events = list;
                Map playCounts = DelayUtils.toMap(trackIndex);
                String trackId = track.trackId;
                Integer playCount = (Integer) CanvasState.getOrNull(trackId, playCounts);
                int intValue = playCount != null ? playCount : 0;
                ArrayList arrayList = new ArrayList();
                // Only events whose track id equals this track's id are kept; the filtered list
                // feeds only the earliest-position search below.
                for (Object obj2 : list) {
                    if (LayoutHelper.equalsNullSafe(((PlayedEvent) obj2).track.trackId, trackId)) {
                        arrayList.add(obj2);
                    }
                }
                // Earliest play of this track
                Iterator it = arrayList.iterator();
                Long lValueOf = null;
                // With no matching events, lValueOf stays null and the date in the result is null.
                if (it.hasNext()) {
                    lValueOf = ((PlayedEvent) it.next()).position;
                    while (it.hasNext()) {
                        Long lValueOf3 = ((PlayedEvent) it.next()).position;
                        if (lValueOf.compareTo(lValueOf3) > 0) {
                            lValueOf = lValueOf3;
                        }
                    }
                }
                // Rank: one more than the number of tracks played more often
                Integer numValueOf = null;
                // Rank stays null for a track with count 0. Ties do not push a track down: with
                // counts a=5, b=3, c=5, d=7, track b has three higher counts and gets rank 4,
                // while a and c each have only d above them and share rank 2.
                if (intValue > 0) {
                    int count = 0;
                    Iterable iterable = playCounts.values();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (Object value : iterable) {
                            // Only strictly greater counts are tallied; the check after the
                            // increment throws if count wraps past Integer.MAX_VALUE.
                            if (((Number) value).intValue() > intValue && ++count < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    numValueOf = Integer.valueOf(count + 1);
                }
                // The earliest position is read as epoch milliseconds and formatted in the
                // device's default zone with pattern d MMM yyyy, so one stored value can show a
                // different day on devices in different zones.
                String str = lValueOf != null ? Instant.ofEpochMilli(lValueOf.longValue()).atZone(ZoneId.systemDefault()).toLocalDate().format(DateTimeFormatter.ofPattern("d MMM yyyy")) : null;
                // A null or blank str2 becomes null, so callers see a single empty state.
                return new ProfileResult(intValue, numValueOf, str, (str2 == null || StringOpsKt.isBlank(str2)) ? null : str2);
            case 1:
                // Fills the path cache for every index in the inclusive range, so that each
                // index's transform curve has a PathSet built once.
                ResultKt.throwOnFailure(obj);
                IntProgression intProgression = (IntRange) this.first;
                int i = intProgression.getFirst();
                int i2 = intProgression.getLast();
                // An empty range, where first is greater than last, skips the loop. Breaking when
                // i equals i2 before incrementing keeps the loop from wrapping when last is
                // Integer.MAX_VALUE.
                if (i <= i2) {
                    while (true) {
                        FrameUpdater frameUpdater = (FrameUpdater) this.second;
                        InterpolatedCurve curve = ((ParagraphBuilder) this.third).acquireCachedPart(i).transform;
                        boolean cached;
                        // The first lock only checks presence, so the PathSet is built outside the
                        // lock and other users of the cache are not blocked while it is built.
                        synchronized (frameUpdater.cache) {
                            cached = frameUpdater.cache.containsKey(curve);
                        }
                        if (!cached) {
                            PathSet pathSet = FrameUpdater.buildPathSet(curve);
                            synchronized (frameUpdater.cache) {
                                // Rechecked under the lock because another thread may have stored
                                // the same curve while this one was building; the first stored
                                // PathSet stays and the new one is dropped.
                                if (!frameUpdater.cache.containsKey(curve)) {
                                    frameUpdater.cache.put(curve, pathSet);
                                }
                            }
                        }
                        if (i == i2) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // When the flag held in first is false, third is set to the bands resolved from
                // the event in second; when it is true, nothing changes.
                ResultKt.throwOnFailure(obj);
                FloatState floatState = (SettableValue) this.first;
                SpringConfig springConfig = EqualizerKt.sliderSpring;
                if (!((Boolean) floatState.getValue()).booleanValue()) {
                    ((SettableValue) this.third).setValue(EqualizerKt.resolveBands((Event) ((SettableValue) this.second).getValue()));
                }
                return Unit.INSTANCE;
            case 3:
                // Imports an equalizer preset from a content Uri: the name comes from the display
                // name and the filters from the file text, then a new Event is appended to the
                // downloader's presets and selected. Returns that Event, or null when reading
                // fails, the stream cannot be opened, or parsing yields no filters.
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                SpringConfig springConfig2 = EqualizerKt.sliderSpring;
                Pair pair = null;
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    // Only the display name column is requested. A null cursor or no row leaves
                    // displayName null, which becomes an empty name and later the Imported
                    // fallback.
                    Cursor cursorQuery = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                    String displayName = null;
                    if (cursorQuery != null) {
                        try {
                            if (cursorQuery.moveToFirst()) {
                                displayName = cursorQuery.getString(0);
                            }
                        } catch (Throwable th) {
                            // Rethrowing inside its own try lets the inner catch close the cursor
                            // with the original error attached, then propagate it to the outer
                            // catch, which leaves pair null.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                AppUtils4.closeQuietly(cursorQuery, th);
                                throw th2;
                            }
                        }
                        cursorQuery.close();
                    }
                    if (displayName == null) {
                        displayName = "";
                    }
                    // Cleans the name in three steps. The extension is cut at the last dot. A
                    // trailing parametric, graphic or fixedband eq suffix, with any spaces before
                    // it, is removed ignoring case. The rest is trimmed and cut to 60 characters.
                    // For example, My Headphones GraphicEQ.txt becomes My Headphones.
                    Pattern patternCompile = Pattern.compile("(?i)\\s*(parametric|graphic|fixedband)\\s*eq$");
                    String strReplaceAll = patternCompile.matcher(StringOpsKt.substringBeforeLast('.', displayName, displayName)).replaceAll("");
                    String string = StringOpsKt.take(60, StringOpsKt.trim(strReplaceAll).toString());
                    // Read at most 512 KiB of the file
                    byte[] bArr = new byte[524288];
                    InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
                    if (inputStreamOpenInputStream != null) {
                        int i4;
                        int i3;
                        // Reads in a loop because a single read may return fewer bytes than asked.
                        // It stops at end of stream or once 524288 bytes are held, and i4 ends as
                        // the total read, so a larger file is cut at that size.
                        for (i4 = 0; i4 < 524288; i4 += i3) {
                            try {
                                i3 = inputStreamOpenInputStream.read(bArr, i4, 524288 - i4);
                            } catch (Throwable th3) {
                                try {
                                    throw th3;
                                } catch (Throwable th4) {
                                    AppUtils4.closeQuietly(inputStreamOpenInputStream, th3);
                                    throw th4;
                                }
                            }
                            if (i3 < 0) {
                                break;
                            }
                        }
                        inputStreamOpenInputStream.close();
                        // The bytes read are decoded as UTF-8, and the pair carries the cleaned
                        // name with the file text.
                        pair = new Pair(string, new String(bArr, 0, i4, StandardCharsets.UTF_8));
                    }
                } catch (Throwable th5) {
                    // Any error while querying or reading ends here, leaving pair null so the
                    // method returns null.
                    new Failure(th5);
                }
                if (pair != null) {
                    Downloader callback2 = (Downloader) this.third;
                    String str3 = (String) pair.getFirst();
                    String str4 = (String) pair.getSecond();
                    Object objParseGraphicEq;
                    try {
                        objParseGraphicEq = EqParser.parseGraphicEq(str4);
                    } catch (Throwable th6) {
                        objParseGraphicEq = new Failure(th6);
                    }
                    // A parse error and an empty filter list are treated alike: no preset is
                    // created.
                    List list2 = (List) (objParseGraphicEq instanceof Failure ? null : objParseGraphicEq);
                    if (list2 != null && !list2.isEmpty()) {
                        // The id is imported: plus a random UUID, so importing the same file twice
                        // gives two separate presets. The same id is then passed to select.
                        String str5 = "imported:" + UUID.randomUUID();
                        Event event = new Event(str5, StringOpsKt.isBlank(str3) ? "Imported" : str3, PlaylistSource.Imported, list2, CanvasState.countLabel(list2.size(), " filters"), 16);
                        MutableStateFlowImpl stateFlowImpl = callback2.presets;
                        // The presets flow gets a new list with the event appended rather than a
                        // changed list. refresh and select run only after the flow holds it.
                        stateFlowImpl.updateState(null, ListUtils.plus((Collection) stateFlowImpl.getValue(), CollectionUtils.listOf(event)));
                        callback2.refresh();
                        callback2.select(str5);
                        return event;
                    }
                }
                return null;
            case 4:
                // Writes the captured Long under the song key through the editor that create
                // placed in first; this is why invoke casts the receiver to PrefsEditor for this
                // id.
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                PrefsEditor prefsEditor = (PrefsEditor) this.first;
                SongKey songKey = (SongKey) this.second;
                Long l = (Long) this.third;
                prefsEditor.storeValue(songKey, l);
                return unit;
            case 5:
                // Removes one track, keyed by CacheKey3 of the id in third: it deletes the track's
                // MediaStore row, drops it from the tracks map and saves. An id not in the map
                // does nothing.
                Unit unit2 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                MediaStoreHelper trackStore = (MediaStoreHelper) this.second;
                Map tracks = (Map) trackStore.tracks.getValue();
                String str6 = (String) this.third;
                TrackUriEntry trackUriEntry = (TrackUriEntry) CanvasState.getOrNull(new CacheKey3(str6), tracks);
                if (trackUriEntry != null) {
                    try {
                        // Any throwable from the delete or the row check is caught, so the map
                        // entry is still removed and the map saved.
                        CounterUtils.checkRowsDeleted(trackStore.app.getContentResolver().delete(trackUriEntry.uri, null, null));
                    } catch (Throwable unused) {
                    }
                    MutableStateFlowImpl stateFlowImpl2 = trackStore.tracks;
                    // The map is replaced with a copy lacking the key, and save runs only after
                    // the flow holds the new map.
                    Map minusKey = StateFactory.minusKey(new CacheKey3(str6), (Map) stateFlowImpl2.getValue());
                    stateFlowImpl2.updateState(null, minusKey);
                    trackStore.save();
                }
                return unit2;
            case 6:
                // Resolves a media id of the form source:rest into a LocalAudioFile for this
                // source, or null. The part before the first colon must equal sourceId. A rest
                // starting with vid_ selects the video collection, otherwise audio, and the
                // remainder must parse as a long. With sourceId x, x:vid_42 gives video row 42,
                // x:17 gives audio row 17, and x:abc or y:17 give null.
                ResultKt.throwOnFailure(obj);
                String mediaId = (String) this.third;
                LocalMediaSource localMediaSource = (LocalMediaSource) this.second;
                if (!StringOpsKt.substringBefore(':', mediaId, mediaId).equals(localMediaSource.sourceId)) {
                    return null;
                }
                String strSubstringAfter = StringOpsKt.substringAfter(':', mediaId, mediaId);
                boolean zStartsWith = StringCheckKt.startsWith(strSubstringAfter, "vid_", false);
                Long lLongOrNull = StringCheckKt.toLongOrNull(zStartsWith ? StringOpsKt.removePrefix(strSubstringAfter, "vid_") : strSubstringAfter);
                if (lLongOrNull == null) {
                    return null;
                }
                long jLongValue = lLongOrNull.longValue();
                Uri uriWithAppendedId = zStartsWith ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, jLongValue) : ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, jLongValue);
                Object mediaRecord;
                try {
                    // Only relative_path and _display_name are read, and null columns become empty
                    // strings. A null cursor or no row gives null, and any thrown error becomes a
                    // Failure that maps to null at the end.
                    Cursor cursorQuery2 = localMediaSource.context.getContentResolver().query(uriWithAppendedId, new String[]{"relative_path", "_display_name"}, null, null, null);
                    if (cursorQuery2 == null) {
                        return null;
                    }
                    try {
                        if (!cursorQuery2.moveToFirst()) {
                            mediaRecord = null;
                        } else {
                            String relativePath = cursorQuery2.getString(0);
                            String fileName = cursorQuery2.getString(1);
                            mediaRecord = new LocalAudioFile(uriWithAppendedId, relativePath == null ? "" : relativePath, fileName != null ? fileName : "");
                        }
                    } catch (Throwable th7) {
                        try {
                            throw th7;
                        } catch (Throwable th8) {
                            AppUtils4.closeQuietly(cursorQuery2, th7);
                            throw th8;
                        }
                    }
                    cursorQuery2.close();
                } catch (Throwable th9) {
                    mediaRecord = new Failure(th9);
                }
                return mediaRecord instanceof Failure ? null : mediaRecord;
            case 7:
                // Launches two SyncJob coroutines in the receiver scope, sharing the same
                // Threshold and ShareState, with flags 1 and 2. Both are launched before
                // returning, and the value returned is the second launch's result.
                ResultKt.throwOnFailure(obj);
                CollectionUtils.launch((CoroutineScope) this.first, null, new SyncJob((Threshold) this.second, (ShareState) this.third, null, (byte) 1), 1);
                return CollectionUtils.launch((CoroutineScope) this.first, null, new SyncJob((Threshold) this.second, (ShareState) this.third, null, (byte) 2), 1);
            case 8:
                // Applies a sync message from the host to the local player, then records it in the
                // connection state. Any Exception is logged under PartyManager and not rethrown,
                // so steps already taken before a failure stay applied.
                ConnectionHolder connectionHolder = (ConnectionHolder) this.third;
                SyncRequest syncRequest = (SyncRequest) this.second;
                String artistName = syncRequest.artist;
                String syncTrackId = syncRequest.trackId;
                boolean z = syncRequest.shouldPlay;
                ResultKt.throwOnFailure(obj);
                try {
                    // Transit delay is now minus sentAt, clamped to 0 to 5000 ms, so clock skew
                    // never moves the target backwards or by more than five seconds. The delay is
                    // added only when the host is playing: position 60000 sent 800 ms ago gives
                    // 60800, sent 9000 ms ago gives 65000, and a paused host keeps 60000.
                    long jClamp = MathUtils.clamp(System.currentTimeMillis() - syncRequest.sentAt, 0L, 5000L);
                    long j = z ? syncRequest.position + jClamp : syncRequest.position;
                    PlayerController playerController = (PlayerController) connectionHolder.player;
                    PlayerController playerController2 = (PlayerController) connectionHolder.player;
                    CurrentTrackHolder currentTrackHolder = (CurrentTrackHolder) playerController.state.getValue();
                    Track current = currentTrackHolder.getCurrent();
                    // When the same track is current, it is adjusted in place; otherwise the else
                    // branch replaces the queue with one track built from the message.
                    if (current != null && LayoutHelper.equalsNullSafe(current.trackId, syncTrackId)) {
                        Object positionSimple;
                        try {
                            positionSimple = Long.valueOf(playerController2.getPosition());
                        } catch (Throwable th10) {
                            positionSimple = new Failure(th10);
                        }
                        // A failing position read counts as 0. Seeking only when the gap exceeds
                        // 1500 ms leaves small drift alone: local 60200 against target 60800 is
                        // not touched, while local 58000 seeks.
                        if (Math.abs(((Number) (positionSimple instanceof Failure ? 0L : positionSimple)).longValue() - j) > 1500) {
                            playerController.seekTo(j);
                        }
                        // Play state is then matched to shouldPlay. The first action is queued
                        // when the host plays and this player does not, the second in the reverse
                        // case, and nothing is queued when they already agree.
                        if (z && !currentTrackHolder.isPlaying()) {
                            playerController.runOrQueue(new DelayRequest((byte) 1));
                        } else if (!z && currentTrackHolder.isPlaying()) {
                            playerController.runOrQueue(new ChangeAction((byte) 26));
                        }
                    } else {
                        // The queued track carries the message's id, title and artist name. Its
                        // artwork is one 500 by 500 image when a URL is sent, or an empty list
                        // otherwise. It starts at index 0 at the computed position.
                        List artists = CollectionUtils.listOf(new Artist(artistName, null));
                        String artworkUrl = syncRequest.artworkUrl;
                        ArtworkSource artworkSource = artworkUrl != null ? new ArtworkSource(CollectionUtils.listOf(new ArtworkImage(artworkUrl, 500, 500))) : new ArtworkSource(EmptyList.INSTANCE);
                        List queue = CollectionUtils.listOf(new Track(syncTrackId, syncRequest.title, artists, null, null, artworkSource, null, false, null, null, false, null, null, 16344));
                        playerController2.runOrQueue(new SetQueueAtAction(queue, 0, j));
                    }
                    kotlinx.coroutines.flow.MutableStateFlow stateFlowImpl3 = (kotlinx.coroutines.flow.MutableStateFlow) connectionHolder.stateFlow;
                    Object hostInfo;
                    // Retry until the compare-and-set succeeds
                    while (!stateFlowImpl3.compareAndSet(hostInfo = stateFlowImpl3.getValue(), HostInfo.withSyncStatus((HostInfo) hostInfo, true, false, "Synced · " + syncRequest.title + " (" + artistName + ")", syncRequest, 3))) {
                    }
                } catch (Exception e) {
                    Log.e("PartyManager", "Error in handleIncomingSync", e);
                }
                return Unit.INSTANCE;
            case 9:
                // Runs the request synchronously on the container's client and returns the JSON
                // title, with author_name appended after a space when it is not blank: title Song
                // with author Band gives Song Band. A non-success status, a missing body or any
                // error, including invalid JSON, returns null. A missing title key gives an empty
                // string, since org.json optString returns empty for absent keys.
                ResultKt.throwOnFailure(obj);
                AppContainer container = (AppContainer) this.second;
                Request request = (Request) this.third;
                Object titleResult;
                try {
                    OkHttpClient httpClient = container.httpClient;
                    Response responseD = new RealCall(httpClient, request, false).execute();
                    try {
                        if (responseD.isSuccessful()) {
                            ResponseBody responseBody = responseD.body();
                            if (responseBody != null) {
                                JSONObject jSONObject = new JSONObject(responseBody.string());
                                String optString = jSONObject.optString("title");
                                titleResult = optString;
                                String optString2 = jSONObject.optString("author_name");
                                if (!StringOpsKt.isBlank(optString2)) {
                                    titleResult = optString + " " + optString2;
                                }
                            } else {
                                titleResult = null;
                            }
                        } else {
                            titleResult = null;
                        }
                    } catch (Throwable th11) {
                        try {
                            // The response is closed on every path: after reading on success, or
                            // through closeQuietly before rethrowing, which the outer catch turns
                            // into null.
                            throw th11;
                        } catch (Throwable th12) {
                            AppUtils4.closeQuietly(responseD, th11);
                            throw th12;
                        }
                    }
                    responseD.close();
                } catch (Throwable th13) {
                    titleResult = new Failure(th13);
                }
                return !(titleResult instanceof Failure) ? titleResult : null;
            case 10:
                // Acts on a pending search string in third; null does nothing. Otherwise
                // MainActivity.SearchAsked is cleared first, the swipe state animates to start if
                // it is at rest, the pager scrolls to Discover, and the query is set there.
                PagerState pagerState = (PagerState) this.second;
                SwipeAnimationState swipeAnimationState = (SwipeAnimationState) this.first;
                Unit unit3 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                FloatState searchRequest = (SettableValue) this.third;
                String str9 = (String) searchRequest.getValue();
                if (str9 != null) {
                    ((MutableStateFlowImpl) MainActivity.SearchAsked).setValue(null);
                    if (swipeAnimationState.isAtRest()) {
                        swipeAnimationState.animateToStart();
                    }
                    pagerState.scrollTo(AnchorEnum.Discover);
                    pagerState.searchQuery.setValue(str9);
                }
                return unit3;
            case 11:
                // Hides the mini player, then, only when the analytics preference is on, logs the
                // route key of the first back stack entry through FirebaseBridge.
                ResultKt.throwOnFailure(obj);
                ((MiniPlayerState) this.first).setVisible(false);
                AppContainer appContainer = (AppContainer) this.second;
                if (((Boolean) appContainer.prefs.analyticsEnabled.state.getValue()).booleanValue()) {
                    PagerState pagerState2 = (PagerState) this.third;
                    FirebaseBridge.INSTANCE.logScreen(((BackStackEntry) ListUtils.first(pagerState2.backStack())).route.getKey());
                }
                return Unit.INSTANCE;
            case 12:
                // Shows a message naming the version in third only when that string is non-null
                // and the swipe state is at rest; otherwise nothing is shown.
                ResultKt.throwOnFailure(obj);
                String str10 = (String) this.third;
                if (str10 != null && ((SwipeAnimationState) this.first).isAtRest()) {
                    ((OfflineStorageManager) this.second).showMessage("AETHER ".concat(str10).concat(" is out"));
                }
                return Unit.INSTANCE;
            case 13:
                // Passes the release info and downloaded file to
                // UpdateManager.verifyDownloadedApk. Nothing here catches its errors, so they
                // propagate to the caller.
                ResultKt.throwOnFailure(obj);
                ((UpdateManager) this.first).verifyDownloadedApk((ReleaseInfo) this.second, (File) this.third);
                return Unit.INSTANCE;
            default:
                // Builds display cues from the subtitle cues in second. For each cue, its text is
                // picked from the strings in third by the cue's line indices, then passed through
                // a TextTransform whose flag tells whether the lyric lines in first contain
                // Japanese.
                ResultKt.throwOnFailure(obj);
                LazyValue lazy = TextRomanizer.singleCharTransliterator;
                List list3 = (List) this.first;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                Iterator it2 = list3.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((LyricsLine) it2.next()).text);
                }
                // Japanese detection runs once over all lyric texts, so every cue gets the same
                // flag.
                boolean zContainsJapanese = TextRomanizer.containsJapanese(arrayList2);
                List list4 = (List) this.second;
                List list5 = (List) this.third;
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list4, 10));
                Iterator it3 = list4.iterator();
                while (it3.hasNext()) {
                    SubtitleCue subtitleCue = (SubtitleCue) it3.next();
                    // A cue whose picked text is null or blank yields null, so the result keeps
                    // one entry per input cue, in order, with null gaps.
                    String str11 = (String) ListUtils.pickFromIndices(subtitleCue.lineIndices, list5);
                    SubtitleCue transformedCue = null;
                    if (str11 != null) {
                        String str12 = StringOpsKt.isBlank(str11) ? null : str11;
                        if (str12 != null) {
                            TextTransform textTransform = new TextTransform((byte) 17, zContainsJapanese);
                            transformedCue = SubtitleCueKt.transformCueText(subtitleCue, str12, textTransform);
                        }
                    }
                    arrayList3.add(transformedCue);
                }
                return arrayList3;
        }
    }
}
