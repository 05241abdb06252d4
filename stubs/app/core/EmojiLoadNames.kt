package app.core

import android.os.Build
import android.os.Handler
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

// Stand-ins for androidx.emoji2's EmojiCompat load steps under the names ResultDispatcher (CompatInternal19's metadata
// loader callback) gives them. Nothing in the build loads emoji metadata, so nothing makes them.

/** EmojiCompat.MetadataRepoLoaderCallback: told when the emoji metadata has loaded or failed to. */
abstract class MetadataLoaderCallback(kind: Int) {
    abstract fun onResult(c: ResultValue)

    abstract fun onError(t: Throwable)
}

/** EmojiCompat.CompatInternal19: the compat it loads for (state), the loaded metadata (value), the processor made from it (handle). */
class MetadataLoadHolder(@JvmField val state: Any) {
    @JvmField var value: Any? = null
    @JvmField var handle: EmojiMatcher? = null
}

/** The glyph checker EmojiCompat hands its processor. */
interface OpaqueKey

/** EmojiCompat's load state: its span factory, glyph checker, lock, status (0 loading, 1 loaded, 2 failed), waiting callbacks and main handler. */
class EmojiLoadState(@JvmField val marker: EmptyMarker?, @JvmField val key: OpaqueKey?, @JvmField val handler: Handler) {
    @JvmField val lock: Any = ReentrantReadWriteLock()
    @JvmField var status: Byte = 0
    @JvmField val pending: MutableCollection<InitCallback> = ArrayList()

    /** onMetadataLoadFailed: the state fails and the waiting callbacks are told on the main thread. */
    fun fail(t: Throwable) {
        val callbacks = ArrayList<InitCallback>()
        (lock as ReadWriteLock).writeLock().lock()
        try {
            status = 2
            callbacks.addAll(pending)
            pending.clear()
        } finally {
            lock.writeLock().unlock()
        }
        handler.post(ResultTask(callbacks, status, t))
    }
}

/** EmojiCompat.InitCallback. */
interface InitCallback {
    fun onInitialized()

    fun onFailed(t: Throwable?)
}

/** EmojiCompat.ListenerDispatcher: tells each callback the load's outcome. */
class ResultTask(private val callbacks: Collection<*>, private val status: Byte, private val error: Throwable?) : Runnable {
    override fun run() {
        for (callback in callbacks) {
            if (status.toInt() == 1) (callback as InitCallback).onInitialized() else (callback as InitCallback).onFailed(error)
        }
    }
}

/**
 * EmojiProcessor as the load reads it: the span factory, metadata and glyph checker it works with, and the emoji
 * sequences the system draws itself (excluded). The stand-in metadata holds no glyph table, so a processed range is
 * one sequence.
 */
class EmojiMatcher {
    @JvmField var marker: EmptyMarker? = null
    @JvmField var value: ResultValue? = null
    @JvmField var key: OpaqueKey? = null
    @JvmField val excluded: MutableSet<String> = HashSet()

    /** process(text, start, end, maxEmojiCount, replaceAll, callback): the sequence in the range handed to the callback. */
    fun addEntry(text: CharSequence, start: Int, end: Int, max: Int, replaceAll: Boolean, callback: ExclusionMark) {
        callback.handle(this, text.subSequence(start, end).toString())
    }
}

/** Kind 2, EmojiProcessor.MarkExclusionCallback: marks its sequence excluded when the processor finds it. */
class ExclusionMark(private val emoji: String, private val kind: Byte) {
    fun handle(matcher: EmojiMatcher, found: String) {
        if (found == emoji) matcher.excluded.add(emoji)
    }
}

/** EmojiExclusions on API 34 and later: the sequences the system font draws itself. */
object NativeSdkHelper {
    @JvmStatic
    fun sequences(): Set<IntArray> =
        if (Build.VERSION.SDK_INT >= 34) android.text.EmojiConsistency.getEmojiConsistencySet() else emptySet()
}
