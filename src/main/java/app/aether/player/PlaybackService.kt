/*
 * Runs a media library service that hosts the local ExoPlayer peer, a lazily built standby peer
 * for transitions, a cast player and the system media session that wraps them. onCreate builds a
 * layered cache-and-network data source chain, the first peer, the crossfader, the automix engine
 * and the sleep-timer watchers. It then builds the session and launches coroutines that restore
 * the saved queue, tick every two seconds, and push each effect setting into the active, spare and
 * helper processors. Automix transitions end in adopt, which swaps active and spare and moves the
 * listeners, the session player and the crossfader onto the incoming player. A better copy of the
 * playing song that arrives late goes through carryOver, the crossfader's carry phase and
 * onCarryEnded, or straight to switchToCopy. onDestroy tears everything down, writing the queue
 * synchronously before players are released and the scope is cancelled.
 */
package app.aether.player

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

import app.aethermusic.R

import app.core.AetherEnv
import app.core.AetherMediaSourceFactory
import app.core.AetherRenderersFactory
import app.core.AnalysisRequest
import app.core.ArtworkBitmapLoader
import app.core.Audio8dProcessor
import app.core.MediaRegistry
import app.core.MediaCache as AutomixAudio
import app.core.AutomixEngine
import app.core.AutomixPhase
import app.core.AutomixState
import app.core.TrackState as AutomixTrack
import app.core.BitPerfectRouter
import app.core.CarriedFormat
import app.core.CarriedFormats
import app.core.PlayerCallback
import app.aether.AetherApp
import app.core.CastLyricsBridge
import app.core.CastManager
import app.core.CastPlayer
import app.core.CastSource
import app.core.CastStagePublisher
import app.core.CollectionUtils
import app.core.CrossfadeState
import app.core.ServiceRef
import app.core.Crossfader
import app.core.Event
import app.core.LimiterAudioProcessor as EqualiserProcessor
import app.core.FoundStream
import app.core.LevelMeter
import app.core.MediaMime
import app.core.MeterPair
import app.core.NormalizerProcessor
import app.core.OutputProcessor
import app.core.AudioRoute as OutputRoute
import app.core.PackageFilters
import app.core.PowerMode
import app.core.PlaybackPeer
import app.core.QueueClearJob
import app.core.QueueEntry
import app.core.ValuePair
import app.core.PlaybackListener2 as PlayerWatcher
import app.core.RepeatSetting
import app.core.RetryState
import app.core.RouteKind
import app.core.RouteKinds
import app.core.SavedQueue
import app.core.ServiceGetter
import app.core.ServiceSessionCallback
import app.core.SleepTimer
import app.core.PlayerTask
import app.core.py0
import app.core.SongSuggestionJob
import app.core.Track as Song
import app.core.SourcePurpose
import app.core.StateCell
import app.core.AudioProcessor as Spatial3dProcessor
import app.core.StemMode
import app.core.StemProcessor
import app.core.StreamDataSourceFactory
import app.core.TrackStreamResolver
import app.core.TrackAnalysis
import app.core.TrackAnalyzer
import app.core.TrackId
import app.core.TransitionRequest
import app.core.WidgetState2 as WidgetState
import app.core.WidgetStorage
import app.core.toMediaItem
import app.core.toSong

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Foreground service hosting the player + the system media session. */
@UnstableApi
class PlaybackService : MediaLibraryService() {

    /**
     * The peer whose player the watcher, session and crossfader follow; set by buildPeer(true,
     * chosen) in onCreate and swapped with spare by adopt.
     */
    lateinit var active: PlaybackPeer
    /**
     * Built in startAutomix; requestAnalysis reads and fills its queues and results, and onDestroy
     * shuts its executor down.
     */
    private lateinit var analyzer: TrackAnalyzer
    /**
     * The player-cache data source factory built in onCreate; buildHelper and buildPeer's default
     * sources read it, so neither may run before onCreate has set it.
     */
    private lateinit var audio: CacheDataSource.Factory
    /**
     * Built in startAutomix; carryOver and switchToCopy leave the playing item alone unless its
     * state is AutomixPhase.IDLE.
     */
    private lateinit var automix: AutomixEngine
    /**
     * Holds per-track states keyed by mediaId, written by countPlays for the upcoming item and by
     * requestAnalysis for any analysed item.
     */
    private lateinit var automixAudio: AutomixAudio
    /**
     * Null below API 34; otherwise the BitPerfectRouter built in onCreate, read back with a safe
     * cast wherever it is used.
     */
    var bitPerfect: Any? = null
    /**
     * The format of the copy the crossfader's helper is carrying: set in onCarrying, cleared in
     * onCarryEnded, and published by reportRoute and in each stage entry.
     */
    private var carried: CarriedFormat? = null
    /** The playing song as the Cast stage shows it (its place in the queue, the queue's length). */
    private val stageEntry = MutableStateFlow<QueueEntry?>(null)
    /** Counts the TV connections, which the session's player reports as a remote device. */
    private val castConnections = MutableStateFlow(0)
    /**
     * Attached to every PlayerCallback handed to the session; each change to a remote playback
     * type bumps castConnections, which re-runs the stage combine in onCreate.
     */
    private val castWatch = object : Player.Listener {
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
            if (deviceInfo.playbackType == DeviceInfo.PLAYBACK_TYPE_REMOTE) castConnections.value++
        }
    }
    /**
     * Built in onCreate; its active flag decides whether sleep fades, automix checks and the stage
     * publisher treat playback as on the TV.
     */
    lateinit var cast: CastPlayer
    /**
     * The media source factory of the first active peer; carryOver asks it for the source of a
     * late copy.
     */
    private lateinit var chosen: AetherMediaSourceFactory
    /**
     * The "index|mediaId" key of the last item countPlays counted, so one item at one queue
     * position is counted once until another is counted.
     */
    private var counted: String? = null
    lateinit var crossfader: Crossfader
    var currentTrackId: String? = null
    lateinit var env: AetherEnv
    /**
     * The last lead leadMs accepted (0..2 000 ms); 0 until a first sane reading arrives.
     */
    private var lastLeadMs = 0L
    /**
     * A late copy of the current song still waiting to be switched to; switchToCopy clears it, and
     * songChanged drops it once a different song plays.
     */
    var pendingCopy: TrackId? = null
    var retried: RetryState? = null
    /**
     * At most one debounced queue save is pending, because saveSoon and saveNow both cancel the
     * previous job first.
     */
    private var saveJob: Job? = null
    /**
     * Null before onCreate builds it and after onDestroy; speaker falls back to the local player
     * and reportRoute does nothing while it is null.
     */
    private var session: MediaLibrarySession? = null
    /**
     * True only while sleepFadeStep has lowered the volume, so sleepFadeEnd resets volume to 1.0
     * only when a fade actually touched it.
     */
    var sleepFading = false
    @Volatile
    var sleepTimerFaded = false
    /**
     * The standby peer, built on first use by standby() without audio focus; adopt swaps it with
     * active.
     */
    var spare: PlaybackPeer? = null
    /**
     * The running suggestion job from topUp; no second one is launched while it is active.
     */
    private var suggestJob: Job? = null
    /**
     * The trackId topUp last asked suggestions after, which limits requests to one per current
     * song.
     */
    var suggestedAfter: String? = null
    /**
     * The last widget state written; publishWidget skips writing an equal state.
     */
    private var widgetShown: WidgetState? = null
    /**
     * MainScope runs launched coroutines on the main thread unless they switch dispatcher;
     * onDestroy cancels it last.
     */
    val scope = MainScope()
    /**
     * Listens to the active player only; adopt detaches it from the outgoing player and attaches
     * it to the incoming one.
     */
    private val watcher = PlayerWatcher(this)
    /**
     * The last route the router reported; no device and not bit-perfect until the first report.
     */
    private var route = OutputRoute(null, false)
    /**
     * These helper processors are shared by every player buildHelper makes, and onCreate's
     * collectors keep them in step with the settings alongside active and spare.
     */
    val helperEqualiser = EqualiserProcessor()
    val helperSpatial3d = Spatial3dProcessor()
    val helperAudio8d = Audio8dProcessor()
    val helperNormalizer = NormalizerProcessor()
    val helperStem = StemProcessor()
    /**
     * Fed by helper players' renderers and paired with the active peer's meter by meterPair.
     */
    private val helperMeter = LevelMeter()

    /**
     * Always reads through active, so after adopt it names the incoming player.
     */
    val player: ExoPlayer
        get() = active.player

    /** The player the user hears: the session's (possibly cast) player, else the local one. */
    val speaker: Player
        get() = session?.player ?: player

    /**
     * True when any processor changes the signal. reportRoute uses it to withhold bit-perfect: a
     * bit-perfect route with the normalizer on is reported as not bit-perfect.
     */
    private val PlaybackPeer.shapingAny: Boolean
        get() = equaliser.effectConfig != null || audio8d.enabled || spatial3d.enabled || normalizer.enabled ||
            stem.mode != StemMode.FULL

    /** Hands playback from [outgoing] to the standby [incoming] once a transition has finished. */
    fun adopt(outgoing: ExoPlayer, incoming: ExoPlayer) {
        // Returns unless spare holds incoming and active holds outgoing, so a stale or repeated
        // handover does nothing.
        val previous = active
        val next = spare?.takeIf { it.player === incoming } ?: return
        if (previous.player !== outgoing) return
        // Focus and becoming-noisy handling pass to the incoming player with the same attributes,
        // so only one peer holds audio focus.
        val attributes = PackageFilters.defaultConfig
        outgoing.setAudioAttributes(attributes, false)
        outgoing.setHandleAudioBecomingNoisy(false)
        incoming.setAudioAttributes(attributes, true)
        incoming.setHandleAudioBecomingNoisy(true)
        // Swaps the peers and moves the watcher, so later player reads and events follow the song
        // now heard.
        outgoing.removeListener(watcher)
        active = next
        spare = previous
        incoming.addListener(watcher)
        // Moves the crossfader and its listener onto the incoming player and reschedules it;
        // skipped when it already drives that player.
        val listener = crossfader.listener
        if (incoming !== crossfader.player) {
            crossfader.stop()
            crossfader.player.removeListener(listener)
            crossfader.player = incoming
            incoming.addListener(listener)
            crossfader.schedule()
        }
        // The session gets a new PlayerCallback over the incoming player and cast, with castWatch
        // attached as in onCreate.
        session?.player = PlayerCallback(incoming, cast).also { it.addListener(castWatch) }
        // A sleep timer armed for song end fires at this handover, as onTvAdvanced does for the
        // TV.
        if (SleepTimer.atSongEnd.value) {
            sleepNow()
        }
        // Runs the song-change bookkeeping (stage entry, pending copy, save, top-up) for the
        // incoming item.
        songChanged(incoming.currentMediaItem)
        publishWidget()
        // On API 34 and up the router re-evaluates, since the audible player has changed.
        if (Build.VERSION.SDK_INT >= 34) {
            (bitPerfect as? BitPerfectRouter)?.refresh()
        }
        reportRoute()
    }

    /** A silent player sharing the live processors, used to carry a late copy in. */
    fun buildHelper(): ExoPlayer {
        // Helper players get no output processor (null) and share the helper processors, unlike
        // peers, which each get their own set.
        val renderers = AetherRenderersFactory(
            this, helperEqualiser, helperMeter, null, helperSpatial3d, helperAudio8d, helperNormalizer, helperStem,
        )
        // Float output is chosen from the route at build time only; a route change later does not
        // alter an already built player.
        renderers.floatOutput = preferFloatForActiveRoute()
        // Audio focus is off for helpers (false), so a muted carry never takes focus from the main
        // player.
        val builder = ExoPlayer.Builder(this, renderers)
        builder.setMediaSourceFactory(AetherMediaSourceFactory(this, env, DefaultMediaSourceFactory(audio)))
        builder.setAudioAttributes(PackageFilters.defaultConfig, false)
        builder.c()
        builder.b()
        builder.d()
        builder.e()
        return builder.build()
    }

    /**
     * Builds a player with its own processor set, seeded from env's current values; onCreate's
     * collectors keep it updated afterwards.
     */
    private fun buildPeer(
        handleFocus: Boolean,
        sources: AetherMediaSourceFactory = AetherMediaSourceFactory(this, env, DefaultMediaSourceFactory(audio)),
    ): PlaybackPeer {
        val equaliser = EqualiserProcessor()
        equaliser.setEffectConfig(env.equaliser.value as Event)
        val meter = LevelMeter()
        val output = OutputProcessor()
        val spatial3d = Spatial3dProcessor()
        spatial3d.enabled = env.spatial3d.value as Boolean
        spatial3d.mode = env.spatial3dMode.value as Int
        val audio8d = Audio8dProcessor()
        audio8d.enabled = env.audio8d.value as Boolean
        audio8d.speed = env.audio8dSpeed.value as Float
        audio8d.clockwise = env.audio8dClockwise.value as Boolean
        val normalizer = NormalizerProcessor()
        normalizer.enabled = env.audioNormalize.value as Boolean
        val stem = StemProcessor()
        stem.mode = env.stemMode.value as StemMode
        // Buffers 30 s minimum and 75 s maximum, starts after 2.4 s (4 s after a rebuffer), keeps
        // 15 s behind from a keyframe, and targets 144_179_200 bytes (137.5 MiB), with time
        // thresholds ahead of size.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(30_000, 75_000, 2_400, 4_000)
            .setBackBuffer(15_000, true)
            .setTargetBufferBytes(144_179_200)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        val renderers = AetherRenderersFactory(this, equaliser, meter, output, spatial3d, audio8d, normalizer, stem)
        renderers.floatOutput = preferFloatForActiveRoute()
        val builder = ExoPlayer.Builder(this, renderers)
        builder.setMediaSourceFactory(sources)
        builder.setLoadControl(loadControl)
        builder.q = true
        // Only the first active peer is built with focus and noisy handling on (true); the standby
        // gets false, and adopt moves both at handover.
        builder.setAudioAttributes(PackageFilters.defaultConfig, handleFocus)
        builder.setHandleAudioBecomingNoisy(handleFocus)
        builder.setPriority(-1000)
        // Network wake mode holds the CPU and Wi-Fi locks while playing, so streams keep loading
        // with the screen off.
        builder.setWakeMode(C.WAKE_MODE_NETWORK)
        builder.c()
        builder.b()
        builder.d()
        builder.e()
        val player = builder.build()
        return PlaybackPeer(player, equaliser, meter, output, spatial3d, audio8d, normalizer, stem)
    }

    /** Moves the playing song onto a better copy that arrived late, through the crossfader when it can. */
    private fun carryOver(copy: TrackId) {
        // Acts only while the copy belongs to the item that is playing.
        val item = player.currentMediaItem
        if (item == null || item.mediaId != copy.value) return
        // Without a late copy in env there is nothing to move onto.
        val late = env.lateCopy(copy) ?: return
        // During an automix transition the copy is parked in pendingCopy instead.
        if (automix.state != AutomixPhase.IDLE) {
            pendingCopy = copy
            return
        }
        // While paused nothing is audible, so the player switches straight to the copy at its
        // current position.
        if (!player.playWhenReady) {
            switchToCopy(copy, player.currentPosition)
            return
        }
        val source = chosen.copySource(late, item)
        // A carry is tried only with the crossfader idle, playing and not busy; every other case
        // falls through to parking the copy.
        if (crossfader.state == CrossfadeState.IDLE && crossfader.player.playWhenReady && !crossfader.isBusy()) {
            if (crossfader.player.currentMediaItem?.mediaId == copy.value) {
                val remaining = crossfader.remainingMs()
                // Needs at least 15 s left: at 190 000 ms of a 200 000 ms song, 10 000 ms remain,
                // so the copy is parked instead.
                if (remaining != null && remaining >= 15_000L) {
                    // Reuses the crossfader's helper, or makes one through its factory
                    // (buildHelper) and keeps it.
                    val helper = crossfader.helper ?: crossfader.helperFactory().also { crossfader.helper = it }
                    crossfader.carryId = copy.value
                    crossfader.carryIndex = crossfader.player.currentMediaItemIndex
                    crossfader.carryTicks = 0
                    crossfader.carryOffsetMs = 0L
                    // The helper loads from 6 000 ms ahead of the main player, so position 42 000
                    // gives a carry start of 48 000.
                    crossfader.carryStartMs = crossfader.player.currentPosition + 6_000L
                    crossfader.carryDriftMs = 0L
                    // Each meter's user count goes up once here; releaseMeters returns a closure
                    // that lowers each count at most once, however often it is called, and is null
                    // when there is no meter pair.
                    val meters = crossfader.meters()
                    crossfader.carryMeters = meters
                    crossfader.releaseMeters = meters?.let { pair ->
                        val mainMeter = pair.main
                        mainMeter.users.incrementAndGet()
                        var mainHeld = true
                        val releaseMain = {
                            if (mainHeld) {
                                mainHeld = false
                                mainMeter.users.decrementAndGet()
                            }
                        }
                        val helperMeter = pair.helper
                        helperMeter.users.incrementAndGet()
                        var helperHeld = true
                        val releaseHelper = {
                            if (helperHeld) {
                                helperHeld = false
                                helperMeter.users.decrementAndGet()
                            }
                        }
                        {
                            releaseMain()
                            releaseHelper()
                        }
                    }
                    crossfader.carryChecks = 0
                    // Marks a carry that runs without meters, when meters() gave none.
                    crossfader.carryUnmetered = crossfader.carryMeters == null
                    // The helper is muted, at normal speed and paused while it prepares at the
                    // carry start; the crossfader takes it from CARRY_LOADING on its next
                    // schedule.
                    helper.volume = 0f
                    helper.playbackParameters = PlaybackParameters.DEFAULT
                    helper.playWhenReady = false
                    helper.setMediaSource(source, crossfader.carryStartMs)
                    helper.prepare()
                    crossfader.state = CrossfadeState.CARRY_LOADING
                    // elapsedRealtime is monotonic, so the loading time measured from here is
                    // unaffected by wall-clock changes.
                    crossfader.loadingSince = SystemClock.elapsedRealtime()
                    crossfader.schedule()
                    return
                }
            }
        }
        // Any case that cannot start a carry leaves the copy pending.
        pendingCopy = copy
    }

    /** Resolves a direct, non-adaptive stream a cast receiver can play for [item]. */
    suspend fun castSourceOf(item: MediaItem): CastSource? {
        // A kept local file wins outright, with no headers and its MIME type from MediaMime.
        val id = item.mediaId
        val kept = env.keptFile(TrackId(id))
        if (kept != null) {
            return CastSource(kept, emptyMap(), MediaMime.of(this, kept))
        }
        val song = item.toSong()
        // Tries a LISTEN stream, then a KEEP stream; the first one usable as a single file is
        // returned.
        for (purpose in listOf(SourcePurpose.LISTEN, SourcePurpose.KEEP)) {
            // The stream lookup runs on the IO dispatcher; a result that is not a FoundStream
            // moves on to the next purpose.
            val found = withContext(Dispatchers.IO) { env.stream(TrackId(id), purpose, song) }
            val stream = (found as? FoundStream)?.source ?: continue
            val declared = stream.mimeType
            // A missing declared type becomes the empty string, which matches neither manifest
            // check.
            val mime = declared?.lowercase(Locale.ROOT) ?: ""
            // Receivers get a single file; playlists and manifests are skipped.
            if (mime.contains("mpegurl") || mime.contains("dash+xml")) continue
            val path = stream.url.substringBefore('#').substringBefore('?').lowercase(Locale.ROOT)
            if (path.endsWith(".m3u8") || path.endsWith(".mpd")) continue
            val uri = Uri.parse(stream.url)
            val headers = stream.headers
            // A declared type like "audio/mp4; codecs=x" becomes "audio/mp4"; without one, content
            // and file URIs ask MediaMime, and other URLs try a "mime" query parameter, then the
            // file name, then "audio/mp4".
            val contentType = declared?.substringBefore(';')?.trim()?.takeIf { it.contains('/') }
                ?: Uri.parse(stream.url).let { parsed ->
                    if (parsed.scheme == "content" || parsed.scheme == "file") {
                        MediaMime.of(this, parsed)
                    } else {
                        runCatching { parsed.getQueryParameter("mime") }.getOrNull()?.takeIf { it.contains('/') }
                            ?: MediaMime.fromName(parsed.lastPathSegment)
                            ?: "audio/mp4"
                    }
                }
            return CastSource(uri, headers, contentType)
        }
        // Null when neither purpose gave a playable single-file stream.
        return null
    }

    /** Every two seconds: refreshes the widget, counts a play once heard long enough, and readies automix. */
    suspend fun countPlays() {
        var ticks = 0
        // Runs until the scope is cancelled; each pass waits 2 000 ms first.
        while (scope.isActive) {
            delay(2_000L)
            publishWidget()
            val speaker = speaker
            if (!speaker.isPlaying) continue
            // Paused passes skip counting, automix and the periodic save, but the widget is still
            // refreshed above.
            val item = player.currentMediaItem ?: continue
            val id = item.mediaId
            // The key includes the queue index, so the same song queued again elsewhere counts
            // again.
            val key = "${player.currentMediaItemIndex}|$id"
            // An unknown duration becomes Long.MAX_VALUE, which leaves the play threshold at 30 s
            // and rules out the automix step below.
            val duration = speaker.duration.takeUnless { it == C.TIME_UNSET || it <= 0L } ?: Long.MAX_VALUE
            // Counts after min(30 s, half the song): a 40 000 ms song counts at 20 000 ms and a
            // 240 000 ms song at 30 000 ms.
            if (counted != key && speaker.currentPosition >= minOf(30_000L, duration / 2L)) {
                counted = key
                val song = item.toSong()
                if (song != null) {
                    CollectionUtils.launch(scope, Dispatchers.IO, SongSuggestionJob(this, song, null, 0), 3)
                }
            }
            // Automix steps in from 80% of a known duration: a 200 000 ms song from 160 000 ms.
            if ((env.automix.value as Boolean) && duration != Long.MAX_VALUE && duration > 0L &&
                speaker.currentPosition >= 8L * duration / 10L
            ) {
                val nextIndex = player.currentMediaItemIndex + 1
                if (nextIndex < player.mediaItemCount) {
                    val upcoming = player.getMediaItemAt(nextIndex)
                    val nextId = upcoming.mediaId
                    val nextSong = upcoming.toSong()
                    if (nextSong != null) {
                        // Records the upcoming song's state as not current, ahead of any analysis
                        // request for it.
                        automixAudio.trackStates[nextId] = AutomixTrack(nextSong, false)
                    }
                    // Posts one transition request from the current id to the next within the last
                    // 12 s (from 188 000 ms of a 200 000 ms song), and only while no transition is
                    // queued or current.
                    if (duration - speaker.currentPosition <= 12_000L && AutomixState.queued.state.value == null &&
                        AutomixState.current.state.value == null
                    ) {
                        AutomixState.requests.post(TransitionRequest(id, nextId))
                    }
                }
            }
            // Every fifth playing tick, about every 10 s of play, schedules a debounced queue
            // save.
            ticks++
            if (ticks % 5 == 0) {
                saveSoon()
            }
        }
    }

    /**
     * Describes the queue entry at index for the crossfade rules, or null when the index is out of
     * range or the item has no song. The album key is the album id, or else "name|first artist".
     * The duration comes from the song, falling back to the player's duration only for the current
     * index when it is known.
     */
    fun crossfadeSong(index: Int): CrossfadeRules.Song? {
        if (index < 0 || index >= player.mediaItemCount) return null
        val song = player.getMediaItemAt(index).toSong() ?: return null
        val duration = song.durationMs ?: player.duration.takeIf {
            index == player.currentMediaItemIndex && it != C.TIME_UNSET && it > 0L
        }
        val albumKey = song.album?.let { album ->
            album.id ?: "${album.name}|${song.artists.firstOrNull()?.name ?: ""}"
        }
        return CrossfadeRules.Song(albumKey, song.trackNumber, duration)
    }

    /** Only the own app, system uids, system controllers and trusted system packages may control playback. */
    fun isTrustedController(session: MediaSession, controller: MediaSession.ControllerInfo): Boolean {
        // Checks run from cheapest to costliest, and the first match grants access.
        val uid = controller.uid
        if (uid == android.os.Process.myUid()) return true
        // Uids below 10 000 are platform and system uids, since Android app uids start at 10 000.
        if (uid in 0 until 10_000) return true
        if (session.isMediaNotificationController(controller)) return true
        if (session.isAutomotiveController(controller) || session.isAutoCompanionController(controller)) return true
        val packageName = controller.packageName
        val sessions = getSystemService(MediaSessionManager::class.java)
        // Passes pid -1 with the uid to MediaSessionManager.isTrustedForMediaControl.
        if (sessions != null && uid >= 0 &&
            sessions.isTrustedForMediaControl(MediaSessionManager.RemoteUserInfo(packageName, -1, uid))
        ) {
            return true
        }
        // A package outside PackageFilters.systemPackages is refused; one inside must also carry a
        // system or updated-system flag.
        if (packageName !in PackageFilters.systemPackages) return false
        // API 33 and up need the ApplicationInfoFlags overload; a package that cannot be found is
        // refused.
        val info = runCatching {
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
            } else {
                packageManager.getApplicationInfo(packageName, 0)
            }
        }.getOrNull() ?: return false
        return info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }

    /**
     * Parks a copy for later, first telling env it is no longer being heard when the carry had
     * announced it.
     */
    private fun later(copy: TrackId, announced: Boolean) {
        if (announced) {
            env.hearingCopy(copy, false)
        }
        pendingCopy = copy
    }

    /** How far the audio output runs ahead of the player's clock; the last sane value when unknown. */
    fun leadMs(peer: PlaybackPeer): Long {
        // Lead is output position minus player position, both in milliseconds: output 61 250 000
        // µs against a player at 61 100 ms gives 150 ms.
        val outputUs = peer.output.lastOutputUs
        if (outputUs == C.TIME_UNSET) return lastLeadMs
        val lead = outputUs / 1000L - peer.player.currentPosition
        // Only leads from 0 to 2 000 ms are kept; a negative, larger or unset reading returns the
        // last kept value.
        if (lead in 0L..2_000L) {
            lastLeadMs = lead
            return lead
        }
        return lastLeadMs
    }

    /**
     * Pairs mix unless the crossfade rules call them gapless; an item without a song always counts
     * as mixable.
     */
    fun mixable(from: MediaItem, to: MediaItem): Boolean {
        val first = songOf(from) ?: return true
        val second = songOf(to) ?: return true
        return !CrossfadeRules.isGapless(first, second)
    }

    /**
     * Clears the carried format and republishes the route, then acts on the outcome's ordinal. 0
     * switches at the end position if announced, else at the current one; 1 switches at the
     * current position; 2 and 3 stop hearing the copy; 4, 6 and 7 park it through later; 5 drops
     * it.
     */
    fun onCarryEnded(end: Crossfader.CarryEnd) {
        val copy = TrackId(end.id)
        val announced = end.announced
        carried = null
        reportRoute()
        when (end.outcome.ordinal) {
            0 -> switchToCopy(copy, if (announced) end.positionMs else player.currentPosition)
            1 -> switchToCopy(copy, player.currentPosition)
            2, 3 -> env.hearingCopy(copy, false)
            4, 6, 7 -> later(copy, announced)
            5 -> env.dropLateCopy(copy)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Called when the helper becomes audible: records its audio format, tells env the copy is
     * being heard and republishes the route.
     */
    fun onCarrying(id: String) {
        carried = crossfader.helper?.audioFormat?.let { CarriedFormats.from(it) }
        env.hearingCopy(TrackId(id), true)
        reportRoute()
    }

    /**
     * The cast player calls this when the TV moves to the next song, so a sleep timer set for song
     * end still fires.
     */
    fun onTvAdvanced() {
        if (SleepTimer.atSongEnd.value) {
            sleepNow()
        }
    }

    /** Float output only where the active output can carry it. */
    private fun preferFloatForActiveRoute(): Boolean {
        // Picks one output by preference; float goes to wired, USB and HDMI, to Bluetooth only
        // when env reports lossless support, and never to the speaker or when no output is found.
        val audioManager = getSystemService(AudioManager::class.java)
        val devices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // Bluetooth first, then wired, USB, HDMI, and the built-in speaker last.
        val device = devices?.let { outputs ->
            outputs.firstOrNull { RouteKinds.of(it.type) == RouteKind.BLUETOOTH }
                ?: outputs.firstOrNull { RouteKinds.of(it.type) == RouteKind.WIRED }
                ?: outputs.firstOrNull { RouteKinds.of(it.type) == RouteKind.USB }
                ?: outputs.firstOrNull { RouteKinds.of(it.type) == RouteKind.HDMI }
                ?: outputs.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
        }
        val kind = device?.let { RouteKinds.of(it.type) }
        val losslessCapable = env.losslessCapable
        return when (kind) {
            RouteKind.USB, RouteKind.HDMI, RouteKind.WIRED -> true
            RouteKind.BLUETOOTH -> losslessCapable
            else -> false
        }
    }

    /**
     * Reads from speaker, so the widget follows the TV while casting.
     */
    fun publishWidget() {
        val speaker = speaker
        val song = speaker.currentMediaItem?.toSong()
        val state = if (song == null) {
            WidgetState.EMPTY
        } else {
            // Artwork for the next item, when there is one, at the 720 size used for the current
            // artwork.
            val nextIndex = speaker.nextMediaItemIndex.takeIf { it != C.INDEX_UNSET }
            val nextArt = nextIndex?.let { speaker.getMediaItemAt(it).toSong()?.artwork?.urlForSize(720) }
            // The widget counts as playing when play is wanted and playback has not ended, so a
            // buffering song still shows as playing.
            WidgetState(
                song.trackId,
                song.title,
                song.getArtistNames(),
                song.artwork.urlForSize(720),
                speaker.playWhenReady && speaker.playbackState != Player.STATE_ENDED,
                speaker.hasNextMediaItem(),
                nextArt,
            )
        }
        // Skips the disk write and widget refresh when nothing changed since the last call, which
        // matters at one call every two seconds.
        if (state == widgetShown) return
        widgetShown = state
        WidgetStorage.saveWidgetState(this, state)
        env.widgetsChanged()
    }

    /** Tells controllers where audio goes, whether it plays untouched, and what copy is being carried. */
    fun reportRoute() {
        // Does nothing before the session exists.
        val session = session ?: return
        val extras = Bundle()
        extras.putString("aether.output", route.device)
        // Bit-perfect is claimed only when the router says so and no effect on the active peer
        // shapes the signal.
        extras.putBoolean("aether.bitPerfect", route.bitPerfect && !active.shapingAny)
        val carried = carried
        // The session's extras are replaced whole, so the "aether.carried" bundle disappears once
        // carried is cleared.
        if (carried != null) {
            val format = Bundle()
            carried.codec?.let { format.putString("codec", it) }
            carried.rate?.let { format.putInt("rate", it) }
            carried.channels?.let { format.putInt("channels", it) }
            carried.depth?.let { format.putInt("depth", it) }
            carried.kbps?.let { format.putInt("kbps", it) }
            format.putBoolean("lossless", carried.lossless)
            extras.putBundle("aether.carried", format)
        }
        session.sessionExtras = extras
    }

    /** Brings back the saved queue when the player starts empty. */
    suspend fun restore() {
        // The count is checked again after the suspension, because items may have been added while
        // the saved queue loaded.
        if (player.mediaItemCount > 0) return
        val saved = withContext(Dispatchers.IO) { env.savedQueue() }
        if (saved == null || player.mediaItemCount > 0) return
        val songs = withContext(Dispatchers.IO) { env.songsOf(saved) }
        // Restores the saved index and position, then shuffle and repeat, and prepares without
        // starting playback.
        player.setMediaItems(songs.map { it.toMediaItem() }, saved.index, saved.positionMs)
        player.shuffleModeEnabled = saved.shuffle
        player.repeatMode = when (saved.repeat) {
            RepeatSetting.OFF -> Player.REPEAT_MODE_OFF
            RepeatSetting.ALL -> Player.REPEAT_MODE_ALL
            RepeatSetting.ONE -> Player.REPEAT_MODE_ONE
        }
        player.prepare()
    }

    /**
     * Blocks the calling thread until the queue is written, for callers about to lose the process
     * or stop.
     */
    private fun saveNow() {
        saveJob?.cancel()
        saveJob = null
        val queue = snapshot()
        runBlocking(Dispatchers.IO, QueueClearJob(this, queue, 0))
    }

    /**
     * Each call cancels the pending save, so a burst of calls writes only once; the snapshot is
     * taken on the main scope before the IO write.
     */
    fun saveSoon() {
        saveJob?.cancel()
        saveJob = scope.launch {
            val queue = snapshot()
            withContext(Dispatchers.IO, QueueClearJob(this@PlaybackService, queue, 1))
        }
    }

    /**
     * Restores full volume only if a sleep fade had lowered it.
     */
    fun sleepFadeEnd() {
        if (!sleepFading) return
        sleepFading = false
        player.volume = 1.0f
    }

    /** Fades the last crossfade-length of the song out when the sleep timer ends at the song's end. */
    fun sleepFadeStep() {
        // Casting, automix, or a crossfade length of 0 or less end any fade and skip fading.
        if (cast.active) {
            sleepFadeEnd()
            return
        }
        val seconds = crossfader.seconds
        if (AutomixState.automixEnabled.value || seconds <= 0) {
            sleepFadeEnd()
            return
        }
        // Without a known duration the volume is left as it is.
        val duration = player.duration.takeIf { it != C.TIME_UNSET && it > 0L } ?: return
        val window = seconds * 1000L
        val left = duration - player.currentPosition
        // The fade covers the crossfade window: with 6 s set and 3 000 ms left, fadeCurve gets
        // 0.5; more than 6 000 ms left ends any fade.
        if (left > window) {
            sleepFadeEnd()
            return
        }
        player.volume = CrossfadeRules.fadeCurve(1.0f - left.toFloat() / window)
        sleepFading = true
    }

    fun sleepNow() {
        // Pauses speaker, so a TV session stops as well.
        speaker.pause()
        sleepFadeEnd()
        SleepTimer.a()
    }

    /**
     * Items without a song are left out of the list; the index comes from the local player, while
     * the position is read from speaker.
     */
    fun snapshot(): SavedQueue {
        val songs = ArrayList<Song>()
        for (index in 0 until player.mediaItemCount) {
            val song = player.getMediaItemAt(index).toSong()
            if (song != null) {
                songs.add(song)
            }
        }
        // Index and position are floored at 0 for an empty or unset player.
        val current = player.currentMediaItemIndex.coerceAtLeast(0)
        val position = speaker.currentPosition.coerceAtLeast(0L)
        val shuffle = player.shuffleModeEnabled
        val repeat = when (player.repeatMode) {
            Player.REPEAT_MODE_ONE -> RepeatSetting.ONE
            Player.REPEAT_MODE_ALL -> RepeatSetting.ALL
            else -> RepeatSetting.OFF
        }
        return SavedQueue(songs, current, position, shuffle, repeat)
    }

    /**
     * Publishes the stage entry with index, queue length and carried codec, resets retried, drops
     * a pending copy of another song, then saves and tops up.
     */
    fun songChanged(item: MediaItem?) {
        currentTrackId = item?.mediaId
        stageEntry.value = item?.toSong()?.let {
            QueueEntry(it, player.currentMediaItemIndex, item.mediaId, player.mediaItemCount, carried?.codec)
        }
        retried = null
        if (pendingCopy?.value != item?.mediaId) {
            pendingCopy = null
        }
        saveSoon()
        topUp()
    }

    /**
     * Same album key as crossfadeSong, but the duration comes from the song alone.
     */
    private fun songOf(item: MediaItem): CrossfadeRules.Song? {
        val song = item.toSong() ?: return null
        val albumKey = song.album?.let { album ->
            album.id ?: "${album.name}|${song.artists.firstOrNull()?.name ?: ""}"
        }
        return CrossfadeRules.Song(albumKey, song.trackNumber, song.durationMs)
    }

    /** Songs queued after the current one, counting at most ten. */
    fun songsAhead(player: Player): Int {
        // Walks the timeline with repeat off in the current shuffle order, stopping at 10; three
        // songs after the current one gives 3.
        val timeline = player.currentTimeline
        if (timeline.isEmpty) return 0
        var index = player.currentMediaItemIndex
        // An empty timeline or an unset or out-of-range index counts 0.
        if (index == C.INDEX_UNSET || index < 0 || index >= timeline.windowCount) return 0
        var ahead = 0
        while (ahead < 10) {
            index = timeline.getNextWindowIndex(index, Player.REPEAT_MODE_OFF, player.shuffleModeEnabled)
            if (index == C.INDEX_UNSET) break
            ahead++
        }
        return ahead
    }

    /**
     * Builds the spare peer on first use, without audio focus, and keeps it.
     */
    private fun standby(): PlaybackPeer {
        return spare ?: buildPeer(false).also { spare = it }
    }

    private fun startAutomix() {
        // The analyzer reads settings through AutomixState.settings and a ServiceGetter of kind 0.
        val audioSource = AutomixAudio(this, env, scope)
        automixAudio = audioSource
        analyzer = TrackAnalyzer(
            this,
            audioSource,
            { AutomixState.settings.value },
            getter<Boolean>(0),
        )
        // The engine receives players and flags through ServiceGetter kinds, plus callbacks into
        // this service for adopt, analysis, lead, mixability and the sleep timer.
        val engine = AutomixEngine(
            scope,
            getter<ExoPlayer>(1),
            getter<ExoPlayer>(2),
            ::adopt,
            { item: MediaItem ->
                val id = item.mediaId
                // A song with no analysis yet gets a TrackAnalysis with 0.0.
                analyzer.results[id] ?: TrackAnalysis(id, 0.0)
            },
            { item: MediaItem, positionMs: Long -> requestAnalysis(item, positionMs) },
            { peer: PlaybackPeer -> leadMs(peer) },
            { item: MediaItem -> item.mediaId in analyzer.queued },
            { headroom: Float ->
                active.output.ceiling = headroom.coerceIn(0.5f, 1.0f)
                spare?.output?.ceiling = headroom.coerceIn(0.5f, 1.0f)
            },
            getter<Boolean>(6),
            getter<Boolean>(7),
            ::mixable,
            { SleepTimer.atSongEnd.value },
            { SleepTimer.a() },
        )
        automix = engine
        engine.serviceRef = ServiceRef(this)
        // Attaches the engine's listener to its player source unless it already watches that
        // player, then restarts the mix loop.
        val watched = engine.playerSource()
        if (engine.watched !== watched) {
            engine.watched?.removeListener(engine.listener)
            watched.addListener(engine.listener)
            engine.watched = watched
        }
        engine.job?.cancel()
        engine.job = engine.scope.launch { engine.loop() }
    }

    /** Queues an analysis of [item] for automix, unless one is known, running or the device runs hot. */
    private fun requestAnalysis(item: MediaItem, positionMs: Long) {
        // Updates the track state first, so it is recorded even when the request stops below.
        val id = item.mediaId
        val isCurrent = id == player.currentMediaItem?.mediaId
        val song = item.toSong()
        if (song != null) {
            automixAudio.trackStates[item.mediaId] = AutomixTrack(song, isCurrent)
        }
        val atSeconds = positionMs / 1000.0
        val upcoming = !isCurrent
        // Blank ids and a suspended analyzer stop here.
        if (id.isBlank() || analyzer.isSuspended()) return
        // For a song already queued, only the upcoming flag of its pending request is set, and
        // only when it is not the current song.
        if (id in analyzer.queued) {
            if (!isCurrent) {
                synchronized(analyzer.pending) {
                    analyzer.pending.firstOrNull { it.id == id }?.upcoming = true
                }
            }
            return
        }
        // Loads stored results once per id on the analyzer's executor, guarded by the loading set.
        if (!analyzer.results.containsKey(id) && analyzer.loading.add(id)) {
            analyzer.executor.execute { analyzer.loadStored(id) }
        }
        analyzer.thermalWatch.value
        // A thermal status of 4 or more refuses work; 3 refuses it within 60 000 ms of hotSince.
        if (analyzer.thermalStatus >= 4) return
        analyzer.thermalWatch.value
        if (analyzer.thermalStatus >= 3 && SystemClock.elapsedRealtime() - analyzer.hotSince < 60_000L) return
        val known = analyzer.results[id]
        // A complete analysis needs no new run.
        if (known != null && known.isComplete()) return
        val file = analyzer.files.resolve(id)
        // Queues a new analysis only when the file resolves, and, for a song with partial results,
        // only when its key has not failed before. The queued set keeps each id to one request.
        if (file != null && (known == null || file.second !in analyzer.failedKeys) && analyzer.queued.add(id)) {
            synchronized(analyzer.pending) {
                analyzer.pending.add(AnalysisRequest(id, atSeconds, upcoming, analyzer.nextSequence++))
            }
            analyzer.executor.execute { analyzer.drain() }
        }
    }

    /**
     * Does nothing during an automix transition or when the copy is not for the current item;
     * otherwise it clears the pending copy.
     */
    fun switchToCopy(copy: TrackId, positionMs: Long) {
        if (automix.state != AutomixPhase.IDLE) return
        val index = player.currentMediaItemIndex
        val item = player.currentMediaItem
        if (item == null || item.mediaId != copy.value) return
        pendingCopy = null
        // When env adopts the copy, replaces the item at its index and seeks back to the given
        // position, preparing again if the player is idle.
        if (env.adoptCopy(copy)) {
            player.replaceMediaItem(index, item)
            player.seekTo(index, positionMs)
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
        }
    }

    /** Asks for more songs when fewer than ten remain and nothing repeats. */
    fun topUp() {
        val player = player
        // Repeating queues and empty queues are not topped up.
        if (player.repeatMode != Player.REPEAT_MODE_OFF) return
        if (player.mediaItemCount == 0) return
        val song = player.currentMediaItem?.toSong() ?: return
        val id = song.trackId
        // Songs whose trackId starts with "local:" are skipped, as is a queue with 10 or more
        // songs ahead or a song already asked about.
        if (id.substringBefore(':') == "local" || songsAhead(player) >= 10 || suggestedAfter == id) return
        if (suggestJob?.isActive == true) return
        suggestedAfter = id
        suggestJob = CollectionUtils.launch(scope, null, SongSuggestionJob(this, song, null, 1), 3)
    }

    private fun watchSleepTimer() {
        // A set timer runs to its end time (PlayerTask kind 0, the scope its loop checks); a new or cancelled one replaces the run.
        scope.launch {
            (SleepTimer.endTime as Flow<Any?>).collectLatest { end ->
                coroutineScope {
                    suspendCoroutineUninterceptedOrReturn<Any?> { caller ->
                        PlayerTask(this@PlaybackService, this, null, 0).invoke(end, object : py0 {
                            override val context get() = caller.context

                            override fun resumeWith(result: Result<Any?>) = caller.resumeWith(result)
                        })
                    }
                }
            }
        }
        // Disarming the song-end timer undoes any fade in progress.
        scope.launch {
            SleepTimer.atSongEnd.collect { armed ->
                if (!armed) sleepFadeEnd()
            }
        }
        // Once a second, while the song-end timer is armed, sleepFadeStep adjusts the fade volume.
        scope.launch {
            while (isActive) {
                delay(1_000L)
                if (SleepTimer.atSongEnd.value) sleepFadeStep()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Also stores the app container's Battery Saver cell in the companion for
        // currentPowerMode.
        env = application as AetherEnv
        batterySaver = (application as AetherApp).container.mediaStore.batterySaver
        // Data flows player cache, then automix cache, then a resolver for LISTEN streams, then
        // the kept cache, then network through env's OkHttp client.
        val streamCache = CacheDataSource.Factory()
        streamCache.setCache(MediaRegistry.INSTANCE.getAutomixCache(this))
        streamCache.setCacheKeyFactory { spec -> MediaRegistry.trackKey(spec) }
        val appEnv = applicationContext as AetherEnv
        val network = DefaultDataSource.Factory(
            applicationContext,
            OkHttpDataSource.Factory { request -> appEnv.http.newCall(request) },
        )
        val offline = CacheDataSource.Factory()
        offline.setCache(MediaRegistry.INSTANCE.getKeptCache(this))
        offline.setUpstreamDataSourceFactory(StreamDataSourceFactory(network))
        // The null write sinks make the kept and automix layers read-only here, and
        // FLAG_IGNORE_CACHE_ON_ERROR lets a failed cache read go upstream.
        offline.setCacheWriteDataSinkFactory(null)
        offline.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        streamCache.setUpstreamDataSourceFactory(
            ResolvingDataSource.Factory(offline, TrackStreamResolver(appEnv, SourcePurpose.LISTEN)),
        )
        streamCache.setCacheWriteDataSinkFactory(null)
        streamCache.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // SimpleCache allows only one instance per directory, so the player cache is built once
        // under a lock on MediaRegistry and shared by every service instance. Its LRU evictor caps
        // it at 1_073_741_824 bytes, which is 1 GiB.
        val playerCache = MediaRegistry.cache ?: synchronized(MediaRegistry.INSTANCE) {
            // Checked again inside the lock, so two services starting together still build only
            // one cache.
            MediaRegistry.cache ?: SimpleCache(
                File(applicationContext.cacheDir, "player_audio"),
                LeastRecentlyUsedCacheEvictor(1_073_741_824L),
                MediaRegistry.INSTANCE.getDatabase(this),
            ).also { MediaRegistry.cache = it }
        }
        // Only this outer layer names a cache for writing; it keys entries by
        // MediaRegistry.trackKey, as the automix layer does.
        val playerAudio = CacheDataSource.Factory()
        playerAudio.setCache(playerCache)
        playerAudio.setCacheKeyFactory { spec -> MediaRegistry.trackKey(spec) }
        playerAudio.setUpstreamDataSourceFactory(streamCache)
        playerAudio.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        audio = playerAudio
        chosen = AetherMediaSourceFactory(this, env, DefaultMediaSourceFactory(playerAudio))
        // The first peer holds audio focus and is built from chosen, which carryOver also uses.
        active = buildPeer(true, chosen)
        // The cast player reads a player through a ServiceGetter of kind 3 and resolves streams
        // through castSourceOf.
        cast = CastPlayer(this, scope, env.http, getter<Player?>(3), ::castSourceOf, ::onTvAdvanced)
        // While a TV is connected, each new song's stage (track details, then its film and words) goes to it.
        val stage = CastLyricsBridge(this, (application as AetherApp).container)
        val publisher = CastStagePublisher(stage, scope, null)
        // collectLatest cancels an ongoing stage publication whenever the entry or the connection
        // count changes.
        scope.launch {
            combine(stageEntry, castConnections) { entry, _ -> ValuePair(entry, cast.active) }
                .collectLatest { pair -> suspendCoroutineUninterceptedOrReturn<Any?> { publisher.invoke(pair, it) } }
        }
        // The watcher is attached before the session and the crossfader exist, so the first song's
        // events reach it.
        player.addListener(watcher)
        crossfader = Crossfader(
            player,
            ::buildHelper,
            ::crossfadeSong,
            scope,
            getter<Boolean>(5),
            ::onCarrying,
            ::onCarryEnded,
            getter<MeterPair>(4),
        )
        // The engine needs crossfader and player to exist already, since its getters read them.
        startAutomix()
        watchSleepTimer()
        val notifications = DefaultMediaNotificationProvider.Builder(this).build()
        notifications.setSmallIcon(R.drawable.aether_mark)
        setMediaNotificationProvider(notifications)
        val artwork = CacheBitmapLoader(
            ArtworkBitmapLoader(this, env, DataSourceBitmapLoader.Builder(this).build()),
        )
        // Controllers are admitted through isTrustedController; the session player is a
        // PlayerCallback over the local player and cast, with castWatch attached.
        val sessionBuilder = MediaLibrarySession.Builder(this, PlayerCallback(player, cast).also { it.addListener(castWatch) }, ServiceSessionCallback(::isTrustedController))
        sessionBuilder.setBitmapLoader(artwork)
        val sessionActivity = env.sessionActivity()
        if (sessionActivity != null) {
            sessionBuilder.setSessionActivity(sessionActivity)
        }
        session = sessionBuilder.build()
        // Registers this service's cast player with CastManager so the manager can reach it.
        CastManager.INSTANCE.init(this)
        val castManager = cast
        CastManager.castPlayer = castManager
        val castContext = CastManager.castContext
        if (castContext != null) {
            val castSession = castContext.sessionManager.currentCastSession?.takeIf { it.isConnected }
            if (castSession != null) {
                // A TV session already running when the service starts is taken over right away.
                try {
                    // A failure disconnects and shows a message instead of letting onCreate throw.
                    castManager.connectAndLoad(castSession, true)
                } catch (e: Throwable) {
                    Log.e("AETHER cast", "onSessionBegan threw", e)
                    castManager.disconnect()
                    CastManager.messages.show("Couldn't start playing on the TV")
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 34) {
            // On API 34 and up, the router's device callbacks run on the main looper, and each new
            // route is stored and published.
            val router = BitPerfectRouter(this, ServiceGetter(this, 8), { newRoute: OutputRoute ->
                route = newRoute
                reportRoute()
            })
            router.audioManager.registerAudioDeviceCallback(router.deviceCallback, Handler(Looper.getMainLooper()))
            router.refresh()
            bitPerfect = router
        }
        // Restore and the two-second tick run on the main scope.
        scope.launch { restore() }
        scope.launch { countPlays() }
        // Each setting collector updates the helper, active and spare processors together; those
        // that change shapingAny also republish the route.
        scope.launch {
            (env.equaliser as StateFlow<Event>).collect { curve ->
                helperEqualiser.setEffectConfig(curve)
                active.equaliser.setEffectConfig(curve)
                spare?.equaliser?.setEffectConfig(curve)
                reportRoute()
            }
        }
        scope.launch {
            (env.spatial3d as StateFlow<Boolean>).collect { enabled ->
                helperSpatial3d.enabled = enabled
                active.spatial3d.enabled = enabled
                spare?.spatial3d?.enabled = enabled
                reportRoute()
            }
        }
        // Mode, speed and direction do not change shapingAny, so these three collectors leave the
        // route alone.
        scope.launch {
            (env.spatial3dMode as StateFlow<Int>).collect { mode ->
                helperSpatial3d.mode = mode
                active.spatial3d.mode = mode
                spare?.spatial3d?.mode = mode
            }
        }
        scope.launch {
            (env.audio8d as StateFlow<Boolean>).collect { enabled ->
                helperAudio8d.enabled = enabled
                active.audio8d.enabled = enabled
                spare?.audio8d?.enabled = enabled
                reportRoute()
            }
        }
        scope.launch {
            (env.audio8dSpeed as StateFlow<Float>).collect { speed ->
                helperAudio8d.speed = speed
                active.audio8d.speed = speed
                spare?.audio8d?.speed = speed
            }
        }
        scope.launch {
            (env.audio8dClockwise as StateFlow<Boolean>).collect { clockwise ->
                helperAudio8d.clockwise = clockwise
                active.audio8d.clockwise = clockwise
                spare?.audio8d?.clockwise = clockwise
            }
        }
        scope.launch {
            (env.audioNormalize as StateFlow<Boolean>).collect { enabled ->
                helperNormalizer.enabled = enabled
                active.normalizer.enabled = enabled
                spare?.normalizer?.enabled = enabled
                reportRoute()
            }
        }
        scope.launch {
            (env.stemMode as StateFlow<StemMode>).collect { mode ->
                helperStem.mode = mode
                active.stem.mode = mode
                spare?.stem?.mode = mode
                reportRoute()
            }
        }
        // Crossfade length feeds the crossfader, which sleepFadeStep also reads as its window.
        scope.launch {
            (env.crossfadeSeconds as StateFlow<Int>).collect { seconds -> crossfader.seconds = seconds }
        }
        scope.launch {
            // The Automix setting is what the engine, the crossfader and the analyzer read as automixEnabled.
            (env.automix as StateFlow<Boolean>).collect { on -> AutomixState.automixEnabled.value = on }
        }
        // The route is republished whenever automix is switched.
        scope.launch {
            AutomixState.automixEnabled.collect { reportRoute() }
        }
    }

    override fun onDestroy() {
        // A widget still shown as playing is rewritten as paused, so it does not stay in a playing
        // state after the service ends.
        val shown = widgetShown
        if (shown != null && shown.playing) {
            WidgetStorage.saveWidgetState(this, WidgetState.withPlaying(shown, false))
            env.widgetsChanged()
        }
        // Unregisters the device callback and clears the preferred mixer it set.
        if (Build.VERSION.SDK_INT >= 34) {
            val router = bitPerfect as? BitPerfectRouter
            if (router != null) {
                router.audioManager.unregisterAudioDeviceCallback(router.deviceCallback)
                router.clearPreferredMixer()
            }
        }
        // A last write the process kill won't otherwise survive.
        saveNow()
        // Only unregisters the cast player if it is still this service's.
        if (CastManager.castPlayer === cast) {
            CastManager.castPlayer = null
        }
        cast.disconnect()
        // Stops the automix loop and any fade, clears plan and state, detaches its listener and
        // restores full volume, then opens and drains the gate.
        val gate = automix.gate
        automix.job?.cancel()
        automix.job = null
        automix.fadeJob?.cancel()
        automix.setRunning(false)
        automix.clearPlan()
        automix.watched?.removeListener(automix.listener)
        automix.watched = null
        automix.playerSource().volume = 1.0f
        AutomixState.active.value = false
        AutomixState.pendingPlan.value = null
        AutomixState.nowMixing.post(null)
        automix.resetState()
        AutomixState.lastMix.post(null)
        gate.open()
        gate.drain()
        automix.setHeadroom(1.0f)
        // shutdownNow interrupts queued analysis before the store and decoder are closed.
        analyzer.executor.shutdownNow()
        analyzer.loading.clear()
        analyzer.done.clear()
        analyzer.failedKeys.clear()
        analyzer.store.close()
        analyzer.decoder.release()
        // The crossfader stops before its helper is released.
        crossfader.stop()
        crossfader.job?.cancel()
        crossfader.job = null
        crossfader.helper?.release()
        crossfader.helper = null
        val session = session
        if (session != null) {
            // A failure releasing the session is swallowed, so the players below are still
            // released.
            try {
                session.release()
            } catch (e: Exception) {
            }
        }
        this.session = null
        // Players are released before the scope is cancelled; cancelling the scope also ends every
        // collector started in onCreate.
        player.release()
        spare?.player?.release()
        spare = null
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Every controller gets the same session; admission is decided by ServiceSessionCallback
     * through isTrustedController.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session

    /** A ServiceGetter of the kind, as the function type the service's helpers take. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getter(mode: Int): () -> T {
        // Wraps a ServiceGetter of the given kind byte; the cast to T is unchecked, so a wrong
        // kind surfaces only where the value is used.
        val getter = ServiceGetter(this, mode.toByte())
        return { getter.invoke() as T }
    }

    /** The accessors ServiceGetter's kinds read (the service's callbacks for the players and processes it makes). */
    companion object {
        /** carryOver for the collector of late copies outside the class (TaggedFunction kind 1), given the id's value. */
        @JvmStatic
        fun `_access$carryOver_0_u0iew`(service: PlaybackService, id: String) = service.carryOver(TrackId(id))

        /**
         * True while automix is on and playback is not cast.
         */
        @JvmStatic
        fun isActive(service: PlaybackService): Boolean = AutomixState.automixEnabled.value && !service.cast.active

        @JvmStatic
        fun playerOf(service: PlaybackService): ExoPlayer = service.player

        /**
         * Builds the spare peer if it does not exist yet.
         */
        @JvmStatic
        fun standbyPlayer(service: PlaybackService): ExoPlayer = service.standby().player

        @JvmStatic
        fun playerNow(service: PlaybackService): ExoPlayer = service.player

        /**
         * Pairs the active peer's meter with the one fed by helper players.
         */
        @JvmStatic
        fun meterPair(service: PlaybackService): MeterPair = MeterPair(service.active.meter, service.helperMeter)

        /**
         * True when the route is bit-perfect, a sleep timer waits for song end, or cast is active.
         */
        @JvmStatic
        fun isCastOn(service: PlaybackService): Boolean =
            service.route.bitPerfect || SleepTimer.atSongEnd.value || service.cast.active

        /**
         * True in any crossfader state other than IDLE.
         */
        @JvmStatic
        fun isCrossfading(service: PlaybackService): Boolean = service.crossfader.state != CrossfadeState.IDLE

        /**
         * True when the route is bit-perfect or cast is active.
         */
        @JvmStatic
        fun isCastActive(service: PlaybackService): Boolean = service.route.bitPerfect || service.cast.active

        @JvmStatic
        fun activePlayer(service: PlaybackService): ExoPlayer = service.player

        /** The player AutomixLambda's mix loop reads through the engine's ServiceRef. */
        @JvmStatic
        fun player(service: PlaybackService): ExoPlayer = service.player

        // SwitchFactory kinds 5 and 6 hand these out; each is one shared object.
        private val milestones = Any()
        /**
         * Identity matters here: each call returns the same object.
         */
        private val milestoneCancel = Any()

        @JvmStatic
        fun toMilestones(): Any = milestones

        @JvmStatic
        fun cancelAfterMilestone(): Any = milestoneCancel

        /** The analysis settings automix runs with (SwitchFactory kind 7). */
        @JvmStatic
        fun automixSettings(): Any = AutomixState.settings

        /** The running service's Battery Saver setting (none before a service is created). */
        @Volatile
        private var batterySaver: StateCell? = null

        /** The power mode track analysis runs in (DeferredTask kind 18): efficient while Battery Saver is on. */
        @JvmStatic
        fun currentPowerMode(): PowerMode =
            if (batterySaver?.value == true) PowerMode.EFFICIENT else PowerMode.NORMAL
    }

    /**
     * Keeps running while play is wanted, the player is neither ended nor idle, and the queue is
     * not empty; otherwise it writes the queue synchronously and stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Keeps running while something is playing; otherwise saves and stops with the task.
        if (speaker.playWhenReady && speaker.playbackState != Player.STATE_ENDED &&
            speaker.playbackState != Player.STATE_IDLE && player.mediaItemCount != 0
        ) {
            return
        }
        saveNow()
        stopSelf()
    }
}
