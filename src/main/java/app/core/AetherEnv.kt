/*
 * Declares what the playback side reads from the application. The playback settings are untyped
 * StateFlows, so each reader casts the value it observes. Tracks are addressed by TrackId
 * throughout, and lateCopies maps an id to one string. The suspend members must be called from a
 * coroutine; the others return directly.
 */
package app.core

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/**
 * What the application gives the playback service and its helpers: the playback settings, the
 * shared HTTP client, the library and favourites, stream lookup, late copies and the widgets.
 * AetherApp implements it.
 */
interface AetherEnv {
    val audioNormalize: StateFlow<*>
    val automix: StateFlow<*>
    val crossfadeSeconds: StateFlow<*>
    val audio8d: StateFlow<*>
    val spatial3d: StateFlow<*>
    val spatial3dMode: StateFlow<*>
    val audio8dSpeed: StateFlow<*>
    val audio8dClockwise: StateFlow<*>
    val equaliser: StateFlow<*>
    val stemMode: StateFlow<*>
    /**
     * A track absent from this map has no late copy entry; dropLateCopy and lateCopy work on the
     * same ids.
     */
    val lateCopies: StateFlow<Map<TrackId, String>>
    val losslessCapable: Boolean
    val queueStore: QueueDao
    val recorder: Recorder
    val http: OkHttpClient

    fun adoptCopy(id: TrackId): Boolean
    suspend fun allLibraryTracks(): List<Track>
    suspend fun artworkBitmap(uri: Uri): Bitmap?
    fun dropLateCopy(id: TrackId)
    suspend fun favorites(): List<Track>
    fun hearingCopy(id: TrackId, active: Boolean)
    fun invalidate(id: TrackId)
    /**
     * Nullable: a track with no kept file answers null.
     */
    fun keptFile(id: TrackId): Uri?
    fun knownTrack(id: TrackId): Track?
    fun lateCopy(id: TrackId): StreamInfo?
    suspend fun searchLibrary(query: String): Collection<Track>
    fun sessionActivity(): PendingIntent?
    suspend fun stream(id: TrackId, loudFailure: FetchMode, uriOptions: Track?): Any?
    suspend fun suggestionsAfter(t: Track): List<Track>
    /**
     * Declared as Any? rather than a Bitmap, so callers check the result's type before drawing it.
     */
    suspend fun trackArtworkBitmap(trackId: TrackId, fallbackThumbnails: List<String>): Any?
    fun widgetsChanged()
    /**
     * Null when there is nothing saved; songsOf turns a saved queue into its tracks.
     */
    suspend fun savedQueue(): SavedQueue?
    suspend fun songsOf(saved: SavedQueue): List<Track>
}
