/*
 * Runs as a coroutine effect body in one of two kinds. The entry point invoke(scope, continuation)
 * bridges into the suspend invoke. The untyped fields are reused by both kinds. For kind 0,
 * repository is the AppContainer, payload the Track, state the PlayerState3 and context the
 * Android Context. For kind 1, repository is the RevealState, payload the settle callback, state
 * the visibility flag and context the suppression flag. Kind 0 writes the resolved stream and
 * height into the player state, then hands a progressive source to the video player at the
 * controller's current position. Kind 1 animates the reveal and may call back once it has
 * finished.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Two coroutine jobs sharing one class: kind 0 loads the preview stream into the player,
 * kind 1 runs the reveal animation and reports when it has settled.
 */
class PlayerMediaLoader private constructor(
    val kind: Byte,
    val repository: Any,
    val payload: Any,
    val state: Any,
    val context: Any,
    val enabled: Boolean,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Note that the suppressed flag lands in the field named context and onSettled lands in
     * payload.
     */
    constructor(
        reveal: RevealState,
        enabled: Boolean,
        onSettled: () -> Unit,
        visible: MutableState<Boolean>,
        suppressed: MutableState<Boolean>,
    ) : this(1, reveal, onSettled, visible, suppressed, enabled)

    /**
     * Maps the kind-0 arguments one-to-one onto the repository, payload, state and context fields.
     */
    constructor(
        enabled: Boolean,
        graph: AppContainer,
        ref: Track,
        playerState: PlayerState3,
        context: Context,
    ) : this(0, graph, ref, playerState, context, enabled)

    // PlayerScreenKt.VideoPlayer builds the loader as an effect body, with its completion (null) last.
    constructor(
        enabled: Boolean,
        graph: AppContainer,
        ref: Track,
        playerState: PlayerState3,
        context: Context,
        completion: Continuation<*>?,
    ) : this(0, graph, ref, playerState, context, enabled)

    /**
     * Starts the suspend invoke directly on the given continuation. It returns COROUTINE_SUSPENDED
     * if the body suspends, and otherwise returns its result. The continuation must be a
     * Continuation<Unit>.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { invoke(scope as CoroutineScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val appContext = context as Context
                val ref = payload as Track
                val graph = repository as AppContainer
                val playerState = state as PlayerState3
                // When disabled, kind 0 leaves both the state and the player untouched.
                if (!enabled) {
                    return
                }
                // A video on this phone is played directly.
                val localUri = graph.network.contentUri(ref.trackId)
                if (localUri != null) {
                    // Local content is always recorded as 1920 by 1080, whatever the file's real
                    // size.
                    playerState.stream.value = ResolvedStream(url = localUri.toString(), width = 1920, height = 1080)
                    playerState.videoHeight.intValue = 1080
                    val player = playerState.getVideoPlayer()
                    if (player != null) {
                        // Starting at the controller's position lines the video up with the
                        // playback already running. The video player is only prepared if it
                        // currently exists.
                        val positionMs = graph.playerController.getPosition()
                        val dataSourceFactory = DefaultDataSource.Factory(appContext)
                        val mediaItem = MediaItem.fromUri(localUri)
                        val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                        player.setMediaSource(source, positionMs)
                        player.prepare()
                        player.playWhenReady = true
                    }
                    return
                }
                // Only the YouTube Music source has videos: its player client resolves them.
                val resolver = graph.dataSources.forTrack(ref.trackId) as? YtmMusicRepository ?: return
                // Attempts are reset before each resolution starts.
                playerState.attempts = 0
                // The id is taken after the first colon, so "x:abc" becomes "abc", and an id with
                // no colon is passed whole. On ErrorOutcome only videoSuppressed is set, and the
                // player is not touched.
                when (val result = resolver.cache.resolveVideo(ref.trackId.substringAfter(':'), playerState.selectedHeight.intValue)) {
                    is Success -> {
                        val stream = result.value as ResolvedStream
                        playerState.stream.value = stream
                        // A height of 0 or less falls back to the selected height: a stream
                        // reporting 0 with 720 selected records 720.
                        val height = stream.height.takeIf { it > 0 } ?: playerState.selectedHeight.intValue
                        playerState.videoHeight.intValue = height
                        val player = playerState.getVideoPlayer()
                        if (player != null) {
                            val positionMs = graph.playerController.getPosition()
                            val dataSourceFactory = AnimationUtils.createDataSourceFactory(appContext, stream.headers)
                            val builder = MediaItem.Builder().setUri(stream.url)
                            // A null or blank MIME type is left unset on the item.
                            if (!stream.mimeType.isNullOrBlank()) {
                                builder.setMimeType(stream.mimeType)
                            }
                            val mediaItem = builder.build()
                            val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                            player.setMediaSource(source, positionMs)
                            player.prepare()
                            player.playWhenReady = true
                        }
                    }
                    is ErrorOutcome -> playerState.videoSuppressed.value = true
                }
            }
            else -> {
                val reveal = repository as RevealState
                val visible = state as MutableState<Boolean>
                val suppressed = context as MutableState<Boolean>
                // The target is 1 only when all three hold. For example, visible true with
                // suppressed true gives 0.
                val targetValue = if (visible.value && enabled && !suppressed.value) 1f else 0f
                // The spec depends only on enabled, so an enabled but hidden reveal animates down
                // to 0 with the show spec.
                reveal.progress.animateTo(targetValue, if (enabled) RevealSpecs.show else RevealSpecs.hide)
                // This is reached only after animateTo has completed. The callback runs only if
                // dismissed is true at that moment.
                if (reveal.dismissed.value) {
                    (payload as () -> Unit).invoke()
                }
            }
        }
    }
}
