package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What OembedUrlResolver answers for a link that loads: the loaded source, its items so far (none yet), a value
 * it passes as null and no file reads, and the link (or the Spotify title looked up for it) as loaded.
 */
class SourceMatch(
    @JvmField val source: SourceInfo,
    @JvmField val items: List<*>,
    @JvmField val extra: Any?,
    @JvmField val url: String,
)

/**
 * The load OembedUrlResolver runs for a link with an add-on loader: the link's source as a SourceInfo (Success),
 * or an ErrorOutcome. No file shows its body, so it throws; nothing creates OembedUrlResolver.
 */
fun SourceRepository.load(text: String, loader: AddonManifestLoader, continuation: Continuation<Any?>): Any? =
    throw IllegalStateException("SourceRepository.load has no body")

/**
 * The block OembedUrlResolver runs in a coroutine scope for a link with no add-on loader (its answer is passed on
 * as it is). No file shows its body, so it throws.
 */
class ScopedSourceLoad(
    @JvmField val repository: SourceRepository,
    @JvmField val url: String,
    completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        throw IllegalStateException("ScopedSourceLoad has no body")
}
