/*
 * Runs one of many short suspending jobs inside a single coroutine body: a sleep-timer volume
 * fade, database inserts, artwork and media lookups, song recognition, search suggestions, export
 * and import, with the kind byte choosing the job. invokeSuspend dispatches on kind to a private
 * run method. Most run methods read their inputs from state, first and second on first entry, set
 * started, and make one suspending call; if that call returns COROUTINE_SUSPENDED they return it,
 * and the later resume re-enters the same method with started true and the call's outcome in
 * result. state is the only mutable input: methods that need a value after resuming keep it there,
 * and some clear it to null before suspending. invoke builds a fresh instance through create and
 * starts that instance, so started is false on its first entry.
 */
package app.core

import app.core.a28
import app.core.ab1
import app.core.ba
import app.core.eb5
import app.core.ek6
import app.core.f95
import app.core.ft8
import app.core.j01
import app.core.jc5
import app.core.jk5
import app.core.ky5
import app.core.lf
import app.core.mh3
import app.core.my5
import app.core.mz8
import app.core.n67
import app.core.ni
import app.core.nq6
import app.core.nu6
import app.core.nz4
import app.core.o7
import app.core.pt3
import app.core.py0
import app.core.re2
import app.core.s26
import app.core.s62
import app.core.t71
import app.core.th
import app.core.tt5
import app.core.tx5
import app.core.v5
import app.core.vn0
import app.core.wi4
import app.core.wn0
import app.core.wx3
import app.core.xm6
import app.core.yc3
import app.core.Track as Song
import android.media.projection.MediaProjection
import android.net.Uri
import android.os.SystemClock
import app.aether.player.PlaybackService
import app.aether.recognition.RecognizeOverlayService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Shared suspend body for several player, library and recognition tasks; [kind] selects which one runs.
 */
class PlayerTask(

    var state: Any?,

    val first: Any?,

    val second: Any?,

    completion: py0?,

    val kind: Byte,

) : nq6(2, completion), re2 {

    /**
     * Leaves state null; create then sets it on the new instance for the kinds that take the
     * incoming value.
     */
    constructor(first: Any?, second: Any?, completion: py0?, kind: Byte) : this(null, first, second, completion, kind)

    /**
     * Builds a new instance with the same first, second and kind, so its started flag begins
     * false. Example: kind 4 with value v yields a task whose state is v, while kind 9 yields one
     * whose state is this task's current state, and v is dropped.
     */
    override fun create(value: Any?, completion: py0): py0 = when (kind.toInt()) {
        0 -> PlayerTask(first, second, completion, 0).also { it.state = value }
        1 -> PlayerTask(first, second, completion, 1).also { it.state = value }
        2 -> PlayerTask(first, second, completion, 2).also { it.state = value }
        3 -> PlayerTask(first, second, completion, 3).also { it.state = value }
        4 -> PlayerTask(first, second, completion, 4).also { it.state = value }
        5 -> PlayerTask(first, second, completion, 5).also { it.state = value }
        6 -> PlayerTask(first, second, completion, 6).also { it.state = value }
        7 -> PlayerTask(first, second, completion, 7).also { it.state = value }
        8 -> PlayerTask(first, second, completion, 8).also { it.state = value }
        // These kinds carry their receiver over instead of taking the new value.
        9, 11, 14, 18, 21, 22, 23, 24, 25, 26, 27 -> PlayerTask(state, first, second, completion, kind)
        else -> PlayerTask(first, second, completion, kind).also { it.state = value }
    }

    /**
     * Casts p2 to py0, which throws if it is another type, builds a new task with p1 as its
     * candidate state and starts that task's body with Unit; this instance's own body is not run
     * here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as py0) as PlayerTask).invokeSuspend(Unit)

    /** Set once the body has suspended, so the next call resumes instead of starting over. */
    var started: Boolean = false

    /**
     * Kinds that share a method branch on kind again inside it. Any value not listed, including 28
     * and above or a negative byte, falls through to runImportAll.
     */
    override fun invokeSuspend(result: Any?): Any? = when (kind.toInt()) {
        0 -> runSleepTimerFade(result)
        1, 2, 3 -> runInsert(result)
        4 -> runArtwork(result)
        5, 6 -> runSearchArtwork(result)
        7, 8 -> runInsertList(result)
        9 -> runClearPending(result)
        10 -> runRecognizeWithTimeout(result)
        11 -> runRecognizeOverlay(result)
        12, 13 -> runScoped(result)
        14 -> runStream(result)
        15, 16 -> runLiveState(result)
        17 -> runFlowCollect(result)
        18 -> runWriteFile(result)
        19 -> runStoreSearch(result)
        20 -> runArtistSearch(result)
        21 -> runDelayedFlag(result)
        22 -> runCache(result)
        23 -> runTimedState(result)
        24 -> runSetLiked(result)
        25 -> runAddTracks(result)
        26 -> runAddTracksToPlaylist(result)
        27 -> runImportPlaylist(result)
        else -> runImportAll(result)
    }

    /**
     * Drives the sleep-timer fade from the end time held in state. Volume is only restored to 1f
     * while sleepFading is false; otherwise it is left as it is.
     */
    private fun runSleepTimerFade(result: Any?): Any {
        var endTime = state as Long?
        val service = first as PlaybackService
        // On resume, state already holds the end time written before the wait, so the null check
        // below is skipped.
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            if (endTime == null) {
                if (service.sleepTimerFaded) {
                    service.sleepTimerFaded = false
                    if (!service.sleepFading) service.speaker.setVolume(1f)
                }
                return Unit
            }
        }
        // Loops while a28.E on the j01 in second returns true. Each pass recomputes the time left
        // from elapsedRealtime, so the end time must be on that same clock.
        while (a28.E(second as j01)) {
            val left = endTime!! - SystemClock.elapsedRealtime()
            if (left <= 0) break
            // Fade out over the last minute.
            if (left <= 60_000L) {
                // The ratio is the share of the last minute still left: 30 000 ms left gives 0.5.
                // Its square, 0.25, goes to mz8.Z with bounds 0.001 and 1 to give the volume, so
                // the level drops faster than the time does.
                val t = mz8.Z(left.toFloat() / 60_000f, 0f, 1f)
                val vol = mz8.Z(t * t, 0.001f, 1f)
                service.sleepTimerFaded = true
                service.speaker.setVolume(vol)
            } else if (service.sleepTimerFaded) {
                service.sleepTimerFaded = false
                if (!service.sleepFading) service.speaker.setVolume(1f)
            }
            // The end time is written back to state before the wait because a resumed call rereads
            // it from state at the top.
            state = endTime
            started = true
            // Passes 250L to t71.s. A suspended return exits here, and resumption re-enters with
            // started true and goes straight back to the loop.
            if (t71.s(250L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Reached when time is up or the loop condition fails. Playback is stopped in both cases
        // and any fade is undone before SleepTimer.a() is called.
        service.speaker.stop()
        if (service.sleepTimerFaded) {
            service.sleepTimerFaded = false
            if (!service.sleepFading) service.speaker.setVolume(1f)
        }
        SleepTimer.a()
        return Unit
    }

    /**
     * Kinds 1 and 3 insert one entity and return its id, and kind 2 inserts a list and returns
     * Unit. The connection comes from state, which is cleared before the call. On resume, the
     * adapter's answer arrives as result and goes through the same tail.
     */
    private fun runInsert(result: Any?): Any? {
        val connection = state as tt5?
        val dao = first as LibraryDaoImpl
        val inserted: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            inserted = result
        } else {
            nz4.Q(result)
            state = null
            started = true
            inserted = when (kind.toInt()) {
                1 -> dao.entryInsertAdapter.insertAndReturnId(connection, second as EntryEntity, this)
                2 -> dao.entriesInsertAdapter.insert(connection, second as ArrayList<*>, this)
                else -> dao.groupInsertAdapter.insertAndReturnId(connection, second as GroupEntity, this)
            }
            if (inserted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return when (kind.toInt()) {
            2 -> Unit
            else -> {
                // The answer is accepted as any Number and widened, so an Int 7 and a Long 7 both
                // come back as 7L.
                val insertedId = (inserted as Number).toLong()
                insertedId
            }
        }
    }

    /**
     * Loads media info for the current track into rs. A null track value clears both
     * MediaInfoCache.fallbackName and rs without loading. rs is put back into state before
     * suspending because state is the only place the resumed call can find it.
     */
    private fun runArtwork(result: Any?): Any {
        val rs = state as jc5
        val loaded: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            loaded = result
        } else {
            nz4.Q(result)
            val track = second as wi4<*>
            if (track.value as String? == null) {
                MediaInfoCache.fallbackName = null
                rs.value = null
                return Unit
            }
            val source = first as MainViewModel
            state = rs
            started = true
            loaded = source.loadMediaInfo(this)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // A null result leaves both rs and the cached fallback unchanged.
        val info = loaded as MediaInfo?
        if (info != null) {
            MediaInfoCache.fallbackName = info
            rs.value = info
        }
        return Unit
    }

    /**
     * Fetches artwork into rs when rs has no images, or when at least one image passes the xm6.L0
     * check. Kind 5 takes the song from a WrappedCard and kind 6 from a SongDetails, and both go
     * to MetadataResolver2.load. Example: rs with no images always loads, while rs whose images
     * all fail the check returns at once.
     */
    private fun runSearchArtwork(result: Any?): Any {
        val rs = state as jc5
        val found: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            found = result
        } else {
            nz4.Q(result)
            // Only look up artwork when there is none yet or one of it is a local content uri.
            if ((rs.a.value as ArtworkSet).images.isNotEmpty()) {
                val track = (rs.a.value as ArtworkSet).images
                if (track.isEmpty()) return Unit
                if (track.none { source -> xm6.L0(source.uri, "content:", false) }) return Unit
            }
            val album = first as MetadataResolver2
            val release = if (kind.toInt() == 5) {
                val item = second as WrappedCard
                item.song
            } else {
                val item = second as SongDetails
                item.song
            }
            state = rs
            started = true
            found = album.load(release, this)
            if (found === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // A null result keeps the artwork already in rs.
        val artwork = found as ArtworkSet?
        if (artwork != null) {
            rs.value = artwork
        }
        return Unit
    }

    /**
     * Kind 7 inserts an ArrayList of records and kind 8 upserts one RecordEntity. Both answer Unit
     * whatever the adapter returns. state holds the connection and is cleared before the call.
     */
    private fun runInsertList(result: Any?): Any? {
        val connection = state as tt5?
        val dao = first as RecordDaoImpl
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            state = null
            started = true
            val outcome = if (kind.toInt() == 7) dao.recordInsertAdapter.insert(
                connection,
                second as ArrayList<*>,
                this
            )
            else dao.recordUpsertAdapter.upsert(connection, second as RecordEntity, this)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Runs a kind-4 SearchTask through a28.p, then sets rs.pending to null. state keeps the
     * SearchViewModel so the resumed call can still clear it.
     */
    private fun runClearPending(result: Any?): Any {
        val rs = state as SearchViewModel
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            val task = SearchTask(rs, first as SearchSource, second as String, null, 4)
            started = true
            if (a28.p(task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        rs.pending.value = null
        return Unit
    }

    /**
     * Starts a kind-1 RecognizeTask through wn0.m on the j01 from state, using the client's
     * configured context, then calls o on the result with this as continuation. Whatever o
     * returns, COROUTINE_SUSPENDED included, is handed straight back, and on resume result is
     * returned unchanged. state is cleared only after the scope has been read.
     */
    private fun runRecognizeWithTimeout(result: Any?): Any? {
        val request = second as RecognizeRequest
        val client = first as RecognizeClient
        val coroutineScope = state as j01?
        val awaited: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            awaited = result
        } else {
            nz4.Q(result)
            val task = wn0.m(
                coroutineScope,
                client.config.context.value,
                RecognizeTask(client, request, null, 1),
                2
            )
            state = null
            started = true
            awaited = task.o(this)
        }
        return awaited
    }

    /**
     * Runs a CaptureTask through wn0.n0 with ab1.c, passing the projection, the recognizer and a
     * kind-4 OverlayCallback on service. Afterwards the overlay stops recognizing and shows the
     * outcome, which may be null. Only a RecognizeMatch is saved to RecognizeHistory, after which
     * the history is reloaded into service.history.
     */
    private fun runRecognizeOverlay(result: Any?): Any {
        val service = second as RecognizeOverlayService
        val recognized: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            recognized = result
        } else {
            nz4.Q(result)
            // The cast throws if recognizer.value is null or not a SongRecognizer.
            val recognizer = (state as MainViewModel).recognizer.value as SongRecognizer
            val projection = first as MediaProjection
            val callback = OverlayCallback(service, 4)
            started = true
            recognized = wn0.n0(ab1.c, CaptureTask(projection, recognizer, callback, null), this)
            if (recognized === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val outcome = recognized as RecognizeResult?
        service.recognizing.value = false
        service.result.value = outcome
        if (outcome is RecognizeMatch) {
            RecognizeHistory.save(service, outcome.track)
            val foundTracks = RecognizeHistory.load(service)
            service.history.value = foundTracks
        }
        return Unit
    }

    /**
     * Kind 12 invokes the jk5 in first with the j01 from state and the th in second, then reports
     * suspension whatever invoke returned, so the task finishes only when resumed, returning Unit.
     * Kind 13 builds a kind-11 lf from first, state and second and runs it via wn0.n0 with
     * pt3.a_3.f.
     */
    private fun runScoped(result: Any?): Any? {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            return Unit
        }
        nz4.Q(result)
        val se = state as j01
        if (kind.toInt() == 12) {
            val kept = first as jk5
            val newStartIndex = second as th
            started = true
            kept.invoke(se, newStartIndex, this)
            return COROUTINE_SUSPENDED
        }
        val task = lf(first as mh3, se, second as v5, null, 11)
        started = true
        if (wn0.n0(pt3.a_3.f, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }

    /**
     * Unpacks the wx3 in state into a StreamClient and a StreamPipe, then calls stream_layEpMc
     * with the String in first and the track in second. Its answer, suspended or not, is returned
     * unchanged, and so is result on resume.
     */
    private fun runStream(result: Any?): Any? {
        val streamed: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            streamed = result
        } else {
            nz4.Q(result)
            val pair = state as wx3
            val newStartIndex = pair.a_3 as StreamClient
            val kept = first as String
            val pipe = pair.b as StreamPipe
            val listener = second as Song
            started = true
            streamed = newStartIndex.stream_layEpMc(kept, pipe, listener, this)
        }
        return streamed
    }

    /**
     * Kind 15 wraps state and second in a kind-29 yc3 and invokes the o7 in first with it. Kind 16
     * stores state into owner.k before invoking the re2 in second with owner.l. Both return Unit,
     * directly or after resume.
     */
    private fun runLiveState(result: Any?): Any? {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            return Unit
        }
        nz4.Q(result)
        if (kind.toInt() == 15) {
            val mState = state as ky5
            val block = first as o7
            val owner = second as my5
            val scope = yc3(mState, owner, 29)
            started = true
            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            val owner = first as my5
            owner.k = state as tx5
            val block = second as re2
            val l = owner.l
            started = true
            if (block.invoke(l, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Wraps the ek6 in first in a kind-13 ba, passes it through n67.l0, and collects the flow into
     * a kind-8 s62 built from the ni in second and the j01 in state. Returns Unit when collection
     * returns, directly or after resume.
     */
    private fun runFlowCollect(result: Any?): Any? {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            return Unit
        }
        nz4.Q(result)
        val src = state as j01
        val observed = first as ek6
        val flow = n67.l0(ba(observed, 13))
        val collector = s62(second as ni, src, 8)
        started = true
        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }

    /**
     * The backup is taken from the MainViewModel before suspending and written to the Uri by an
     * ExportTask run through wn0.n0 with ab1.c.
     */
    private fun runWriteFile(result: Any?): Any? {
        val written: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            written = result
        } else {
            nz4.Q(result)
            val backup = (state as MainViewModel).backup()
            val uri = first as Uri
            started = true
            written = wn0.n0(ab1.c, ExportTask(backup, uri, null), this)
            if (written === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // A null count gives the failure text and 1 gives the singular text. Any other value is
        // shown as its number, so 3 gives "3 playlists and your liked songs written out" and 0
        // gives "0 playlists and your liked songs written out".
        val count = written as Int?
        (second as MessageSink).show(
            if (count == null) "The file couldn't be written"
            else if (count == 1) "Your playlist and liked songs written out"
            else "$count playlists and your liked songs written out"
        )
        return Unit
    }

    /**
     * Asks MusicApi.related about a copy of the track made by copyWithDefaults. runCatching covers
     * both the call and the cast of its answer, so a thrown exception and a non-ApiSuccess answer
     * both end in an empty list.
     */
    private fun runStoreSearch(result: Any?): Any? {
        val track = second as Song
        val response = if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            runCatching {
                nz4.Q(result)
                result as ApiResult?
            }
        } else {
            nz4.Q(result)
            val api = first as MusicApi
            runCatching {
                val query = Song.copyWithDefaults(track, null, null, null, null, null, null, false, null, null, null, 12287)
                state = null
                started = true
                val found = api.related(query, this)
                // runCatching is inline, so this return leaves runStoreSearch itself, not just the
                // lambda.
                if (found === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                found as ApiResult?
            }
        }
        val results = response.getOrNull()
        if (results is ApiSuccess<*>) {
            val items = results.data as SongList
            // The seed track is dropped by id, so if it is among 5 results, only 4 suggestions
            // remain. Each suggestion keeps the seed track.
            return items.songs
                .filter { item -> (item as Song).id != track.id }
                .map { item -> SongSuggestion(item as Song, track) }
        }
        return emptyList<SongSuggestion>()
    }

    /**
     * Searches for the artist's name followed by " best songs", so an artist named Foo gives "Foo
     * best songs". Keeps at most the first 8 songs, each as a suggestion with no seed track.
     * Failures and non-ApiSuccess answers give an empty list.
     */
    private fun runArtistSearch(result: Any?): Any? {
        val response = if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            runCatching {
                nz4.Q(result)
                result as ApiResult?
            }
        } else {
            nz4.Q(result)
            val name = first as Artist
            val query = name.name + " best songs"
            val api = second as MusicApi
            runCatching {
                state = null
                started = true
                val found = api.search(query, null, this)
                if (found === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                found as ApiResult?
            }
        }
        val songs = response.getOrNull()
        if (songs is ApiSuccess<*>) {
            val track = songs.data as SearchResult
            return track.songs
                .take(8)
                .map { item -> SongSuggestion(item as Song, null) }
        }
        return emptyList<SongSuggestion>()
    }

    /**
     * A null String in state ends the task at once with no flag change. Otherwise 9000L is passed
     * to t71.s. After that, second's flag is set to true only when first's flag is false. The
     * Boolean cast throws if first's value is null.
     */
    private fun runDelayedFlag(result: Any?): Any? {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            val rs = state as String?
            if (rs == null) return Unit
            started = true
            if (t71.s(9000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val track = first as wi4<*>
        if (!(track.value as Boolean)) (second as wi4<*>).value = true
        return Unit
    }

    /**
     * Hands the track and list to SongCache.save and returns its answer, or result on resume.
     */
    private fun runCache(result: Any?): Any? {
        val saved: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            saved = result
        } else {
            nz4.Q(result)
            val cache = state as SongCache
            val kept = first as Song
            val newStartIndex = second as ArrayList<*>
            started = true
            saved = cache.save(kept, newStartIndex, this)
        }
        return saved
    }

    /**
     * Runs a new nu6 built from rs.d and rs.e with this as its completion, after setting its b to
     * the eb5 in first and its c to the c of the f95 in second. Its body is called directly, so
     * both fields are set before the call.
     */
    private fun runTimedState(result: Any?): Any? {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            val rs = state as nu6
            val scope = first as eb5
            val position = (second as f95).c
            started = true
            val next = nu6(rs.d, rs.e, this)
            next.b = scope
            next.c = position
            if (next.invokeSuspend(Unit) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Sends the opposite of the current flag: true calls setLiked with false, and false calls it
     * with true. The flag is read once, before suspending.
     */
    private fun runSetLiked(result: Any?): Any {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            val library = (state as MainViewModel).library
            val newStartIndex = first as Song
            val liked = !((second as wi4<*>).value as Boolean)
            started = true
            if (library.setLiked(newStartIndex, liked, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Calls LibraryRepository.createPlaylist on the library with the String in first and wn0.O
     * applied to the track in second, passing 6 as the last argument.
     */
    private fun runAddTracks(result: Any?): Any {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            val library = (state as MainViewModel).library
            val newStartIndex = first as String
            val songs = wn0.O(second as Song)
            started = true
            if (LibraryRepository.createPlaylist(library, newStartIndex, songs, this, 6) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Adds the single track, passed through wn0.O, to the playlist whose id is taken from first.
     */
    private fun runAddTracksToPlaylist(result: Any?): Any {
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
        } else {
            nz4.Q(result)
            val library = (state as MainViewModel).library
            val id = (first as Playlist).id
            val track = second as Song
            started = true
            if (library.addToPlaylist(id, wn0.O(track), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Passes the BackupData and entries to BackupManager.importEntries and returns its answer
     * unchanged, or result on resume.
     */
    private fun runImportPlaylist(result: Any?): Any? {
        val imported: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            imported = result
        } else {
            nz4.Q(result)
            val rs = state as BackupManager
            val source = first as BackupData
            val entries = second as List<*>
            started = true
            imported = rs.importEntries(source, entries, this)
        }
        return imported
    }

    /**
     * Starts one ImportFileTask per path through wn0.m on the j01 in state, all sharing one s26
     * limit, and only then awaits the whole list through ft8.h. Returns vn0.C0 of what was
     * collected. An empty path list starts nothing and hands ft8.h an empty list.
     */
    private fun runImportAll(result: Any?): Any? {
        val coroutineScope = state as j01?
        val collected: Any?
        if (started) {
            check(started) { "call to 'resume' before 'invoke' with coroutine" }
            nz4.Q(result)
            collected = result
        } else {
            nz4.Q(result)
            // At most three files are read at once.
            val limit = s26(3)
            val files = first as List<*>
            val rs = second as BackupManager
            // Initial capacity comes from wn0.u(files, 10). The list ends with one entry per path,
            // in path order.
            val destination = ArrayList<Any?>(wn0.u(files, 10))
            for (e in files) {
                destination.add(
                    wn0.m(
                        coroutineScope,
                        null,
                        ImportFileTask(limit, e as String, rs, null),
                        3
                    )
                )
            }
            // state is cleared only after every task has been started with the scope.
            state = null
            started = true
            collected = ft8.h(destination, this)
            if (collected === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return vn0.C0(collected as Iterable<*>)
    }
}
