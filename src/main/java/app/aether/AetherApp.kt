/*
 * Sets up the application process at launch: it installs a crash logger, runs package-integrity
 * checks, builds the shared AppContainer and starts background startup work, then serves as the
 * AetherEnv that playback code reads settings, tracks, streams and artwork from. onCreate must run
 * first, because nearly every member reads the lateinit container it assigns. The integrity path
 * combines signer-certificate digests from PackageManager with a manual parse of the APK signing
 * block, publishes the result to ShieldState and hands it to coroutines for reporting. Artwork
 * goes through one Coil image loader with a memory cache sized by device class and a 1 GiB disk
 * cache, both searched by cachedBitmapForUrl before any network load.
 */
package app.aether

import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.aether.firebase.FirebaseBridge
import app.aether.player.security.NativeShield
import app.core.AppBinding
import app.core.AppContainer
import app.core.AppStartupTask
import app.core.AppWorker
import app.core.ArtworkFetcherFactory
import app.core.AudioRouteDetector
import app.core.AudioRouteState
import app.core.BackgroundTask
import app.core.AetherEnv
import app.core.CoverKeeper
import app.core.ShieldCheck
import app.core.FetchMode
import app.core.GoogleServices
import app.core.ImageUtils
import app.core.LibraryEntry
import app.core.LogSanitizer
import app.core.LogTag
import app.core.LyricsCache
import app.core.MaintenanceTask
import app.core.NotificationStore
import app.core.Recorder
import app.core.ShieldCheckLogger
import app.core.ShieldReporter
import app.core.ShieldState
import app.core.StreamInfo
import app.core.StringNormalizer
import app.core.Success
import app.core.Track
import app.core.TrackArtworkTask
import app.core.TrackId
import app.core.ComposeFunction
import app.core.toMediaItem
import androidx.media3.session.MediaController
import app.core.TrackPage
import app.core.TrackPlayStat
import app.core.QueueDao
import app.core.SavedQueue
import app.core.WidgetUpdater
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest

class AetherApp
    : Application(), AetherEnv, SingletonImageLoader.Factory {

    // Assigned exactly once in onCreate; it can only be set from inside this class.
    lateinit var container: AppContainer
        private set

    // Each settings getter reads through container, so calling one before onCreate assigns it
    // throws, since container is lateinit.
    override val audioNormalize: StateFlow<*>
        get() {
            return container.mediaStore.audioNormalize
        }

    override val automix: StateFlow<*>
        get() {
            return container.mediaStore.automix
        }

    override val crossfadeSeconds: StateFlow<*>
        get() {
            return container.mediaStore.crossfade
        }

    override val audio8d: StateFlow<*>
        get() {
            return container.mediaStore.audio8d
        }

    override val spatial3d: StateFlow<*>
        get() {
            return container.mediaStore.spatial3d
        }

    override val spatial3dMode: StateFlow<*>
        get() {
            return container.mediaStore.spatial3dMode
        }

    override val audio8dSpeed: StateFlow<*>
        get() {
            return container.mediaStore.audio8dSpeed
        }

    override val audio8dClockwise: StateFlow<*>
        get() {
            return container.mediaStore.audio8dClockwise
        }

    override val equaliser: StateFlow<*>
        get() {
            return container.downloader.equaliser
        }

    override val stemMode: StateFlow<*>
        get() {
            return container.stateFlow
        }
override fun onCreate() {
        super.onCreate()
        val appContext = applicationContext

        // Install the crash handler before anything else initialises.
        Thread.setDefaultUncaughtExceptionHandler(
            ShieldCheckLogger(
        Thread.getDefaultUncaughtExceptionHandler(),
                appContext
            )
        )

        ImageUtils.sharedInstance = AppBinding(this, 3)

        // Native Shield: native module, process, signer certificates and APK signing block.
        val shieldContext = applicationContext
        // Each check result is kept separately so the alert below can name the first one that
        // failed.
        val nativeLoaded = NativeShield.isNativeLoaded()
        // Passes only when the package name is exactly this value and the native process check
        // also passes.
        val processOk =
            shieldContext.packageName == "app.aethermusic" && NativeShield.verifyProcess(false)
        // Any PackageManager or digest failure yields an empty list, which makes signerOk false
        // rather than throwing.
        val signerDigests: List<ByteArray> = runCatching {
            val signingInfo: SigningInfo? = shieldContext.packageManager
                .getPackageInfo(shieldContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo
            val signers: Array<Signature>? =
                if (signingInfo != null) {
                    // With several signers the current content signers are hashed; otherwise the
                    // certificate history is used, so a rotated certificate's earlier signers are
                    // hashed too.
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners
                    } else {
                        signingInfo.signingCertificateHistory
                    }
                } else {
                    null
                }
            // One MessageDigest serves every signer, since digest() resets it after each call.
            val sha256 = MessageDigest.getInstance("SHA-256")
            (signers ?: emptyArray()).asList().map { sha256.digest(it.toByteArray()) }
        }.getOrDefault(emptyList())
        // Needs at least one signer digest that is in ShieldState.trustedDigests and, when the
        // native module is loaded, is also accepted by its own certificate check.
        val signerOk =
            if (signerDigests.isEmpty()) {
                false
            } else {
                val trusted = ShieldState.trustedDigests()
                signerDigests.any { digest ->
                    ShieldState.digestMatches(digest, trusted) &&
                        (!NativeShield.isNativeLoaded() || NativeShield.verifyCertDigest(digest))
                }
            }
        val packageCodePath = shieldContext.packageCodePath
        // A missing, blank, unreadable or non-file code path counts as a failed APK check.
        val apkOk =
            if (packageCodePath != null && packageCodePath.isNotBlank()) {
                val apkFile = File(packageCodePath)
                apkFile.isFile && apkFile.canRead() && verifyApkSignature(apkFile)
            } else {
                false
            }
        val verified = signerOk && apkOk
        // Reasons are checked in priority order, so only the first failing one is reported: a
        // missing native module hides a bad process, which hides a signature mismatch.
        val alert =
            if (!nativeLoaded) {
                "Core native security module (libaether_shield.so) missing or stripped."
            } else if (!processOk) {
                "Modified application package or cloned virtual environment detected."
            } else if (!verified) {
                "App signature mismatch \u2014 modified, repacked, or unofficial build detected."
            } else {
                null
            }
        if (alert != null) {
            Log.w("AetherShield", LogSanitizer.sanitize("Shield Alert: $alert"))
            ShieldState.alerted = true
            ShieldState.verifiedState.value = true
        }
        // The shared certificate state is replaced by a copied value rather than mutated, so its
        // observers see one combined update.
        ShieldState.certConfigState.value = ShieldState.certConfigState.value.copy(
            verified = verified,
            nativeLoaded = nativeLoaded,
            tamperDetected = alert != null,
            alertMessage = alert
        )
        // Both shield coroutines run on ShieldState.scope and onCreate does not wait for them, so
        // startup goes on while they report.
        ShieldState.scope.launch(block = ShieldReporter(shieldContext, alert, verified, nativeLoaded, null))
        // The runtime environment check follows, with this check's alert as the forced one.
        ShieldState.scope.launch { ShieldCheck().checkEnvironment(shieldContext, alert, verified, nativeLoaded) }

        // Opened before the container is built, under the cache directory, so it is subject to the
        // system clearing the app cache.
        LyricsCache.cache = LyricsCache.open(File(applicationContext.cacheDir, "cf-edge"))

        container = AppContainer(this)

        // Firebase needs the container to read the analytics preference.
        FirebaseBridge.init(
            this,
            container.prefs.analyticsEnabled.state.value as Boolean
        )
        LogTag.record("boot", "v3.7.0 initialized")

        // Report a crash left over from the previous session.
        val crashFile = File(appContext.filesDir, "pending-crash-upload.txt")
        // The file is deleted before anything is logged, so a report is sent at most once; an
        // unreadable file becomes an empty report and is dropped silently.
        if (crashFile.isFile) {
            var report = try { crashFile.readText() } catch (ignored: Throwable) { null }
            if (report == null) report = ""
            crashFile.delete()
            if (report.isNotBlank()) {
                // The header is the first line and the error is the first line mentioning
                // Exception or Error; each is clipped to 120 characters, and either is empty when
                // absent.
                val header = report.lineSequence().firstOrNull().orEmpty()
                val error = report.lineSequence().firstOrNull {
                    it.contains("Exception") || it.contains("Error")
                }.orEmpty()
                FirebaseBridge.logEvent(
                    "previous_crash_recovered",
                    mapOf(
                        "header" to header.take(120),
                        "error" to error.take(120)
                    )
                )
            }
        }

        // These tasks are launched without awaiting, so they may still be running after onCreate
        // returns; the numeric argument selects which task each instance runs.
        container.appScope.launch(block = AppStartupTask(this, null, 0))
        container.appScope.launch(block = BackgroundTask(2, null, 0))
        container.appScope.launch(block = AppStartupTask(this, null, 1))

        // Reads the same analytics preference passed to FirebaseBridge.init, so no session event
        // is logged when analytics is off.
        if (container.prefs.analyticsEnabled.state.value as Boolean) {
            FirebaseBridge.logEvent("app_session_start")
        }

        NotificationStore.start(this)

        container.appScope.launch(Dispatchers.IO, block = AppStartupTask(this, null, 2))
        container.appScope.launch(Dispatchers.IO, block = AppWorker(this, null, 3))
        container.appScope.launch(Dispatchers.IO, block = MaintenanceTask(2, null, 0))

        keepCoversOffline()

        container.appScope.launch(block = AppStartupTask(this, null, 3))
    }

    // Returns true only if the APK signing block holds a v2 or v3 entry that
    // ShieldState.signingBlockMatches accepts against the listed digests; any parse problem
    // returns false.
    private fun verifyApkSignature(apkFile: File): Boolean {
        return try {
            val trustedDigests = ShieldState.trustedDigests()
            RandomAccessFile(apkFile, "r").use { raf ->
                val fileSize = raf.length()
                // Files under 64 bytes are rejected before any seeking, so the reads below stay
                // inside the file.
                if (fileSize < 64) return false

                // Locate EOCD record by scanning backwards from the end.
                // EOCD = 22-byte fixed header + ZIP comment, so we scan the
                // last 64 KB for the 4-byte signature 0x504B0506 ("PK\x05\x06").
                val eocdSize = 22
                val scanSize = minOf(65536L, fileSize).toInt()
                val scanBuf = ByteArray(scanSize)
                raf.seek(fileSize - scanBuf.size)
                raf.readFully(scanBuf)

                var eocdOffset = -1
                // A match also requires the EOCD comment length at offsets 20–21 to end the record
                // exactly at the end of the scanned tail; for example, at i = 65500 with a 14-byte
                // comment, 65500 + 22 + 14 = 65536.
                for (i in scanBuf.size - eocdSize downTo 0) {
                    if (scanBuf[i] == 0x50.toByte() &&
                        scanBuf[i + 1] == 0x4B.toByte() &&
                        scanBuf[i + 2] == 0x05.toByte() &&
                        scanBuf[i + 3] == 0x06.toByte() &&
                        (i + eocdSize + ((scanBuf[i + 20].toInt() and 0xFF) or
                            ((scanBuf[i + 21].toInt() and 0xFF) shl 8))) == scanSize
                    ) {
                        eocdOffset = i
                        break
                    }
                }
                if (eocdOffset < 0) return false

                // Only classic ZIP is handled; a ZIP64 central-directory
                // offset (0xFFFFFFFF) fails the range check below.
                val cdOffset = ByteBuffer.wrap(scanBuf, eocdOffset + 16, 4)
                    .order(ByteOrder.LITTLE_ENDIAN).int.toLong() and 0xFFFFFFFFL
                // The lower bound keeps the footer seek at cdOffset - 24 at least 8 bytes into the
                // file.
                if (cdOffset < 32 || cdOffset > fileSize) return false

                // Read the APK signing block's trailing footer (last 24 bytes
                // before the central directory). Format:
                //   [u64 block-size][16-byte magic ("APK Sig Block 42")]
                val footer = ByteArray(24)
                raf.seek(cdOffset - 24)
                raf.readFully(footer)
                if (String(footer, 8, 16, Charsets.US_ASCII) != "APK Sig Block 42") {
                    return false
                }
                val sigBlockSize = ByteBuffer.wrap(footer, 0, 8)
                    .order(ByteOrder.LITTLE_ENDIAN).long
                // The block size must cover at least the footer and is capped at 16 MiB, which
                // also bounds the buffer allocated below and keeps the toInt conversion in range.
                if (sigBlockSize < 24 || sigBlockSize > 16 * 1024 * 1024) return false

                // The size field excludes its own leading 8 bytes, so the block starts 8 bytes
                // earlier; a 4096 size with cdOffset 100000 gives blockStart 95896 and blockLen
                // 4104.
                val blockStart = cdOffset - sigBlockSize - 8
                if (blockStart < 0) return false
                val blockLen = (cdOffset - blockStart).toInt()
                val block = ByteArray(blockLen)
                raf.seek(blockStart)
                raf.readFully(block)

                val bb = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN)
                // Skips the leading size field, so reading starts at the first id-value pair.
                bb.position(8)
                val sha256 = MessageDigest.getInstance("SHA-256")
                // Pairs: (8-byte length)[4-byte id][data of length-4 bytes].
                // id 0xF05368C0 = APK Signature Scheme v3, id 0x7109871A = v2.
                while (bb.position() <= block.size - 36) {
                    val pairLen = bb.long
                    // A pair too short for its id, or one running into the footer, ends the scan
                    // instead of reading past the pair area.
                    if (pairLen < 4) break
                    if (bb.position() + pairLen > block.size - 24L) break
                    val id = bb.int
                    val valueLen = (pairLen - 4).toInt()
                    val value = ByteArray(valueLen)
                    bb.get(value)

                    // 0xF05368C0 is above Int.MAX_VALUE, so it is a Long literal and has to be
                    // converted to match the signed int read from the buffer.
                    if (id == 0x7109871A || id == 0xF05368C0.toInt()) {
                        if (ShieldState.signingBlockMatches(
                                value, trustedDigests, sha256
                            )
                        ) {
                            return true
                        }
                    }
                }

                false
            }
        } catch (_: Throwable) {
            // Any failure counts as an unverified package, never a crash.
            false
        }
    }

    // Each call starts a new coroutine with its own empty attempted set, which is shared only with
    // that CoverKeeper run.
    private fun keepCoversOffline() {
        val attempted = HashSet<TrackId>()
        container.appScope.launch(Dispatchers.IO, block = CoverKeeper(this, attempted, null, 0))
    }

    override fun adoptCopy(id: TrackId): Boolean {
        val repository = container.dataSources
        // The copy is removed from lastPlayedTs before adopt, so an id is adopted at most once;
        // false means there was nothing to adopt.
        val copy = repository.lastPlayedTs.remove(id) ?: return false
        repository.adopt(copy, id)
        return true
    }

    override suspend fun allLibraryTracks(): List<Track> {
        val entries = container.mediaStore.entries.state.value as Map<TrackId, LibraryEntry>
        // Tracks with blank titles are left out, so the result can be shorter than the library
        // map.
        return entries.values.map { it.track }.filter { !it.title.isBlank() }
    }

    override suspend fun artworkBitmap(uri: Uri): Bitmap? {
        val url = uri.toString()
        // A memory or disk cache hit returns at once without building a request.
        cachedBitmapForUrl(url)?.let { return it }
        // Not cached yet — load it through the shared image loader.
        val request =
            ImageRequest.Builder(
                this
            ).apply {
                data(url)
                size(512)
                allowHardware(false)
            }.build()
        // A failure other than cancellation, or a non-success load, gives null instead of throwing.
        val result = runCatching { SingletonImageLoader.get(this).execute(request) }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()
        val bitmap = (result as? SuccessResult)?.image?.toBitmap() ?: return null
        // A hardware bitmap is copied to ARGB_8888, because hardware bitmaps cannot be read pixel
        // by pixel.
        return if (bitmap.config == Bitmap.Config.HARDWARE) bitmap.copy(Bitmap.Config.ARGB_8888, false) else bitmap
    }

    fun cachedBitmapForUrl(url: String): Bitmap? {
        val memoryCache = SingletonImageLoader.get(this).memoryCache
        if (memoryCache != null) {
            // The plain url is tried first, then the suffixed keys in the order listed; the first
            // key present in memory wins.
            for (u in arrayOf(
                url,
                url + "#600",
                url + "#544",
                url + "#226",
                url + "#160",
                url + "#600#sw",
            )) {
                val bitmap = memoryCache[MemoryCache.Key(u)]?.image?.toBitmap() ?: continue
                return if (bitmap.config == Bitmap.Config.HARDWARE) {
                    bitmap.copy(Bitmap.Config.ARGB_8888, false)
                } else {
                    bitmap
                }
            }
        }
        // The disk cache is only read when no memory key matched; a missing cache or entry gives
        // null.
        val diskSnapshot =
            SingletonImageLoader.get(this)
                .diskCache
                ?.openSnapshot(url)
                ?: return null
        // A decode failure or exception gives null rather than propagating.
        return diskSnapshot.use { snap ->
            runCatching {
                val bitmap = BitmapFactory.decodeFile(snap.data.toFile().absolutePath)
                if (bitmap != null && bitmap.config == Bitmap.Config.HARDWARE) {
                    bitmap.copy(Bitmap.Config.ARGB_8888, false)
                } else {
                    bitmap
                }
            }.getOrNull()
        }
    }

    override fun dropLateCopy(id: TrackId) {
        val repository = container.dataSources
        if (repository.lastPlayedTs.remove(id) != null) {
            // Keep the dropped copy from coming back for ten minutes.
            repository.suppressedUntil[id] = repository.clock() + 600_000L
        }
        // Called whether or not a copy was removed, so hearing state is cleared even for an id
        // with no stored copy.
        repository.stopHearing(id)
    }

    override suspend fun favorites(): List<Track> {
        val dataSources = container.dataSources
        // The cached list is returned without touching the flow; otherwise its first emission is
        // awaited, and a failure or null gives an empty list.
        dataSources.cachedFavorites?.let { return it }
        val loaded = runCatching { dataSources.favoritesFlow.first() as List<Track>? }.getOrNull()
        return loaded ?: emptyList()
    }

    override val lateCopies: StateFlow<Map<TrackId, String>>
        get() {
            return container.dataSources.lateCopies
        }

    override val losslessCapable: Boolean
        get() = (AudioRouteDetector.routeState.value as AudioRouteState).capable

    override val queueStore: QueueDao
        get() {
            return container.queueStore
        }

    // Activating an id that has no stored copy does nothing; deactivating always goes through
    // stopHearing.
    override fun hearingCopy(id: TrackId, active: Boolean) {
        val container = container
        if (active) {
            val repository = container.dataSources
            val copy = repository.lastPlayedTs[id] ?: return
            // A new map is assigned, so observers of hearing see the change. A copy without a
            // url is stored as an empty string.
            repository.hearing.value = repository.hearing.value + (id to (copy.url ?: ""))
            return
        }
        container.dataSources.stopHearing(id)
    }

    override fun invalidate(id: TrackId) {
        val repository = container.dataSources
        // An id with an active stream is invalidated there and suppressed for ten minutes;
        // otherwise the request goes to its playlist source, if any.
        if (repository.activeStreams.containsKey(id)) {
            repository.invalidateStream(id)
            repository.suppressedUntil[id] = repository.clock() + 600_000L
            return
        }
        repository.bulkPlaylists(id)?.invalidate(id)
    }

    override fun keptFile(id: TrackId): Uri? {
        val r = container.mediaStore
        return r.keptFiles.uriFor(id)
    }

    override fun knownTrack(id: TrackId): Track? {
        val entries = container.mediaStore.entries.state.value as Map<TrackId, LibraryEntry>
        // A library entry is preferred, but only when its title is not blank; otherwise the cached
        // favourites are searched by the raw id string.
        val known = entries[id]?.track?.takeIf { !it.title.isBlank() }
        if (known != null) return known
        return container.dataSources.cachedFavorites?.firstOrNull { it.trackId == id.value }
    }

    suspend fun knownTrackSuspend(id: TrackId): Track? {
        knownTrack(id)?.let { return it }
        // Falls back to a fetch when no local track is known; any failure from the fetch gives
        // null.
        return try {
            container.dataSources.fetchTrack(id)
        } catch (_: Throwable) {
            null
        }
    }

    override fun lateCopy(id: TrackId): StreamInfo? {
        val repository = container.dataSources
        val info =
            repository.lastPlayedTs[id]
                ?: return null
        // A copy without an expiry never expires; otherwise it must stay valid for more than
        // another 60 seconds, so with clock 1_000_000 an expiry of 1_050_000 gives null.
        val expiresMs = info.expiresAtMs ?: Long.MAX_VALUE
        return if (expiresMs > repository.clock() + 60_000L) info else null
    }

    override val recorder: Recorder
        get() {
            // A new instance is built on every read of this property.
            return GoogleServices(this, (1).toByte())
        }

    override fun newImageLoader(context: Context): ImageLoader {
        val am = context.getSystemService(ActivityManager::class.java)
        val processors = Runtime.getRuntime().availableProcessors()
        // The smaller 20% share applies to low-RAM devices, to a memory class of 256 MB or less
        // (or no ActivityManager), and to four cores or fewer; a 512 MB class on eight cores gets
        // 28%.
        val memoryFraction =
            when {
                am?.isLowRamDevice == true -> 0.20
                (am?.memoryClass ?: 256) <= 256 -> 0.20
                processors <= 4 -> 0.20
                else -> 0.28
            }

        return ImageLoader.Builder(context)
            .components {
                // The client is read through a lambda, so container is only needed when the
                // fetcher factory asks for it, not when the loader is built.
                add(OkHttpNetworkFetcherFactory(callFactory = { container.httpClient }))
                add(ArtworkFetcherFactory(context))
            }
            .memoryCache {
                MemoryCache.Builder()
                    .maxSizePercent(context, memoryFraction)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("artwork").toOkioPath())
                    .maxSizeBytes(1024L * 1024 * 1024)
                    .build()
            }
            .build()
    }

    override suspend fun searchLibrary(query: String): Collection<Track> {
        // The query is trimmed and lowercased, and a blank query returns no results without
        // loading anything.
        val q = query.trim().toString().lowercase()
        if (q.isEmpty()) return emptyList()
        // Search favourites and the whole library together.
        val liked = favorites()
        val seen = allLibraryTracks()
        // Favourites and library tracks are merged and passed through distinctTracks, so a track
        // held in both is not matched twice.
        val pool = StringNormalizer.distinctTracks(liked + seen) as List<Track>
        return pool.filter { t ->
            t.title.lowercase().contains(q) ||
                t.subtitle().orEmpty().lowercase().contains(q)
        }
    }

    override fun sessionActivity(): PendingIntent? {
        val intent =
            Intent(
                this,
                MainActivity::class.java,
            ).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
            }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent; FLAG_IMMUTABLE is
        // required by apps targeting Android 12 or later.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    override suspend fun stream(id: TrackId, loudFailure: FetchMode, uriOptions: Track?): Any? {
        // Audio-only is requested only when the mode is not KEEP, the audio-only preference is on
        // and audioOnlyDisabled is off.
        val audioOnly =
            loudFailure != FetchMode.KEEP &&
            !(container.prefs.audioOnlyDisabled.state.value as Boolean) &&
            (container.prefs.audioOnly.state.value as Boolean)
        // When no track is passed, the known track is looked up, which may fetch it remotely.
        return container.dataSources.stream(id, audioOnly, loudFailure, uriOptions ?: knownTrackSuspend(id))
    }

    override suspend fun suggestionsAfter(t: Track): List<Track> {
        // The prefix before the first ':' of the track id identifies its source; tracks from
        // container.network, or any track while radio is off, get no suggestions.
        if (t.trackId.substringBefore(':') == container.network.id ||
            !(container.radio.enabled.state.value as Boolean)
        ) {
            return emptyList()
        }
        val radio = container.dataSources.bulkPlaylists(TrackId(t.trackId)) ?: return emptyList()
        val result = radio.related(t.copy(isLive = false)) as? Success<*> ?: return emptyList()
        // The seed track is removed from the related tracks so it is never suggested after itself.
        val candidates = (result.value as TrackPage).tracks.filterNot { it.trackId == t.trackId }
        if (candidates.isEmpty()) return candidates
        // Ranking uses play history, recent tracks and favourites; if ranking throws or returns
        // nothing, the unranked candidates are returned instead.
        return runCatching {
            val history = withContext(Dispatchers.IO, AppStartupTask<List<TrackPlayStat>>(this, null, 5))
            val recent = withContext(Dispatchers.IO, AppStartupTask<List<Track>>(this, null, 4))
            val liked = favorites()
            val profile = container.suggestionRanker.buildProfile(history, recent, liked)
            val playCounts = history.associate { it.track.trackId to it.playCount }
            val likedIds = liked.map { it.trackId }.toSet()
            val ranker = container.suggestionRanker
            // The seed's id is passed as the exclusion set and at most 20 tracks are asked for.
            ranker.rank(t, candidates, setOf(t.trackId), profile, playCounts, likedIds, 20)
                .ifEmpty { candidates }
        }.getOrDefault(candidates)
    }

    override suspend fun trackArtworkBitmap(
        trackId: TrackId,
        fallbackThumbnails: List<String>,
    ): Any? {
        // Runs the artwork task on the IO dispatcher, so the caller's thread is not blocked by
        // disk or network work.
        return withContext(Dispatchers.IO, TrackArtworkTask(trackId, this, fallbackThumbnails, null))
    }

    override fun widgetsChanged() {
        WidgetUpdater.requestUpdate(this)
    }

    // Read from the same QueueDao that queueStore exposes, which lives in the container.
    override suspend fun savedQueue(): SavedQueue? = queueStore.savedQueue()

    // Returns the songs already held by the saved queue; nothing is loaded.
    override suspend fun songsOf(saved: SavedQueue): List<Track> = saved.songs

    override val http: OkHttpClient get() = container.httpClient

    companion object {
        /** The shared HTTP client, as the call factory the image code fetches with. */
        @JvmStatic
        fun getCallFactory(app: AetherApp): Call.Factory = app.container.httpClient

        /** The image disk cache's file for url, or null when nothing is cached under it. */
        @JvmStatic
        fun fileFor(app: AetherApp, url: String): File? =
            SingletonImageLoader.get(app).diskCache?.openSnapshot(url)?.use { it.data.toFile() }
    }
}
