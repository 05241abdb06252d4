/*
 * Finds parsed lyrics for a track. Ids whose prefix before ':' matches the local source look for a
 * .lrc file in the configured document trees, through an index of lowercase relative paths. If
 * none is found, they parse the audio file's own Uri. Other ids try a copy under filesDir, then a
 * kept media-store file. indexCache, treeUris and lastIndexTime change only while mutex is held.
 */
package app.core

import android.net.Uri
import android.provider.DocumentsContract
import app.aether.AetherApp
import java.io.File
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class LyricsRepository(
    private val context: AetherApp,
    private val prefs: LocalMediaSource,
    private val libraryState: PrefsStore,
    private val services: ContainerHook,
) {

    private companion object

    internal val mutex = Mutex()

    internal val keptLyrics = HashMap<String, LyricsResult?>()

    private var indexCache: HashMap<String, Uri>? = null

    private var treeUris: List<String> = emptyList()

    /**
     * Together with treeUris, this decides whether buildIndex may reuse indexCache.
     */
    private var lastIndexTime = 0L

    /**
     * An id without ':' is compared whole. The second case reads and parses the saved file on each
     * call.
     */
    fun sourceLabel(track: Track): String = when {
        (track.trackId.split(':').first() == prefs.sourceId) -> "This phone"
        readKeptLyrics(track.trackId) != null -> "Offline Synced Vault"
        else -> "Kept with the song"
    }

    /**
     * Any failure while opening, reading or parsing yields null, the same as a missing stream.
     */
    fun loadLyricsFromUri(uri: Uri): LyricsResult? = runCatching {
        context.contentResolver.openInputStream(uri)?.buffered(65536)?.use { 
            ResultUtils.read(it)?.let { raw -> ResultUtils.parse(raw) }
        }
    }.getOrNull()

    suspend fun clearCache() = mutex.withLock {
        keptLyrics.clear()
        indexCache = null
    }

    suspend fun buildIndex(roots: List<String>): Map<String, Uri> = mutex.withLock {
        // Reuse needs an equal root list and an age under 600,000 ms. An index built at t=0 is
        // reused at t=599,999 and rebuilt at t=600,000.
        val cached = indexCache?.takeIf { 
            roots == treeUris && (System.currentTimeMillis() - lastIndexTime) < 600_000 
        }
        
        if (cached != null) return@withLock cached

        val index = HashMap<String, Uri>()
        
        for (root in roots) {
            // A root whose scan throws is skipped, and any entries it added before failing stay in
            // the index.
            runCatching { 
                indexTree(Uri.parse(root), index)
            }
        }
        
        // Partial or empty results are cached too, so failing roots are not retried until the
        // roots change or the cache expires.
        indexCache = index
        treeUris = roots
        lastIndexTime = System.currentTimeMillis()
        
        index
    }

    suspend fun loadLyrics(track: Track): LyricsResult? {
        val trackId = track.trackId
        return if (trackId.split(':').first() == prefs.sourceId) {
            // Resolve the local audio file off the main thread, then look for a matching .lrc next to it
            val file = withContext(Dispatchers.IO) { prefs.findLocalFile(trackId) } ?: return null
            // readFromIndex may wait on mutex while another call is building the index.
            withContext(Dispatchers.IO) { readFromIndex(file) ?: loadLyricsFromUri(file.uri) }
        } else {
            readKeptLyrics(trackId)
                ?: services.container.mediaStore.keptFiles.uriFor(TrackId(trackId))?.let { loadLyricsFromUri(it) }
        }
    }

    /**
     * trackId is used as the file name as it is; a missing or empty file, or a read failure, gives
     * null.
     */
    fun readKeptLyrics(trackId: String): LyricsResult? {
        val file = File(File(context.filesDir, "kept_lyrics"), "$trackId.lrc")
        return if (file.exists() && file.length() > 0) {
            runCatching { file.readText() }.getOrNull()?.let { ResultUtils.parse(it) }
        } else null
    }

    fun saveKeptLyrics(trackId: String, lrc: String) {
        if (lrc.isBlank()) return
        runCatching {
            val dir = File(context.filesDir, "kept_lyrics").apply {
                if (!exists()) mkdirs()
            }
            File(dir, "$trackId.lrc").writeText(lrc)
        }
    }

    suspend fun readFromIndex(file: LocalAudioFile): LyricsResult? {
        val roots = libraryState.lyricsFoldersFlow.state.value as List<String>
        if (roots.isEmpty()) return null
        val stem = file.name.substringBeforeLast('.')
        // For example, path "/Music/Album" and name "Song.mp3" give entry "Music/Album/Song.lrc"
        // and key "music/album/song.lrc", the same form indexTree uses for its keys.
        val entry = file.path.trim('/') + "/" + stem + ".lrc"
        val entryKey = entry.trim('/').lowercase()
        val uri = buildIndex(roots)[entryKey] ?: return null
        val text = runCatching {
            context.contentResolver.openInputStream(uri)?.use {
                // Read at most 512 KiB of the lyrics file
                String(it.buffered().iterator().asSequence().take(524_288).toList().toByteArray(), Charsets.UTF_8)
            }
        }.getOrNull() ?: return null
        return ResultUtils.parse(text)
    }

    @Throws(IOException::class)
    fun indexTree(tree: Uri, out: HashMap<String, Uri>) {
        val rootDocId = DocumentsContract.getTreeDocumentId(tree)
        // For example, tree document id "root:Music/" gives "Music"; an id with no ':' gives "",
        // so keys start at the child names.
        val rootPath = rootDocId.substringAfter(':', "").trimEnd('/')
        val stack = ArrayDeque<Pair<String, String>>()
        stack.addLast(rootDocId to rootPath)
        // Counts every child row in the tree, skipped ones included, so a scan stops after 40,000
        // entries even if folders are still queued.
        var visited = 0
        while (stack.isNotEmpty() && visited < 40000) {
            val (docId, path) = stack.removeFirst()
            val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, docId)
            context.contentResolver.query(
                children,
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                ),
                null,
                null,
                null,
            )?.use { c ->
                while (c.moveToNext() && visited < 40000) {
                    visited++
                    val childId = c.getString(0) ?: continue
                    val name = c.getString(1) ?: continue
                    val mime = c.getString(2).orEmpty()
                    val childPath = if (path.isEmpty()) name else "$path/$name"
                    if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                        // A folder is queued only while its full path has fewer than 8 slashes:
                        // "Music/a/b/c/d/e/f/g" (7) is listed, but one level deeper is not.
                        if (childPath.count { it == '/' } < 8) stack.addLast(childId to childPath)
                    } else if (name.endsWith(".lrc", ignoreCase = true)) {
                        // A later file with the same lowercased path overwrites an earlier one,
                        // across roots too.
                        out[childPath.lowercase()] = DocumentsContract.buildDocumentUriUsingTree(tree, childId)
                    }
                }
            }
        }
    }
}
