package app.core

import android.content.Context
import coil3.ImageLoader
import java.io.File
import okhttp3.Call
import okhttp3.Response

// The names PageDownloader (the kept songs' covers) reads, over the pieces ArtworkFetcher2 uses.

/** A kept song's keep entry as the kept-songs map holds it: the song and where its keep stands. */
typealias Repository3 = DownloadInfo

val DownloadInfo.song: Track get() = track

typealias KeepState = DownloadState

/** The image loader's request cache policy. */
typealias CacheMode = CachePolicy

typealias LoaderImpl = coil3.RealImageLoader

fun imageLoaderOf(context: Context): ImageLoader = ImageLoaders.get(context)

/** The items in batches of size, each starting step after the last; the last batch may be short. */
fun <T> windowedBatches(items: List<T>, size: Int, step: Int): List<List<T>> = items.windowed(size, step, true)

fun coverFile(context: Context, trackId: String): File = CloseUtil.coverFile(context, trackId)

fun toJpeg(bytes: ByteArray): ByteArray? = CloseUtil.toCoverBytes(bytes)

fun saveCover(context: Context, trackId: String, jpeg: ByteArray) = CloseUtil.saveCoverIfMissing(context, trackId, jpeg)

suspend fun awaitResponse(call: Call): Response = HttpCalls.await(call)

/** A song's cover addresses by size, as PageDownloader reads them. */
val Track.extras: ArtworkSource get() = artwork

fun ArtworkSource.getString(size: Int): String? = urlForSize(size)

/** A stored setting as PageDownloader reads it: its state. */
class StoredPreference(@JvmField val state: StateCell)

/** Whether covers may be fetched over the network ("network_covers", on unless set off; no page sets it). */
val PrefsStore.networkCovers: StoredPreference get() = StoredPreference(readBooleanState("network_covers", true))
