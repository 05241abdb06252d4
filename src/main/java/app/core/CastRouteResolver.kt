/*
 * Does one of two jobs chosen by constructor, reusing the shared fields under different types. The
 * list form fills a Compose produce-state with candidates merged on Dispatchers.Default, or with
 * an empty list when disabled or given no candidates. The lookup form returns cached stream info
 * for a video unless it expires within a minute. Otherwise it tries the resolver's instances in
 * comparator order, caching the first success and recording which instance served it.
 */
package app.core

import androidx.compose.runtime.ProduceStateScope
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CastRouteResolver private constructor(
    private val first: Any?,
    private val second: Any?,
    private val enabled: Boolean,
    private val candidates: List<Any?>?
) {
    constructor(
        enabled: Boolean,
        candidates: List<Any?>,
        routes: List<Any?>,
        cache: List<Any?>
    ) : this(routes, cache, enabled, candidates)

    constructor(
        videoId: String,
        preferAltInstances: Boolean,
        resolver: StreamResolver
    ) : this(videoId, resolver, preferAltInstances, null)

    suspend fun resolve(scope: ProduceStateScope<List<Any?>>) {
        scope.value = if (!enabled || candidates!!.isEmpty()) {
            emptyList()
        } else {
            withContext(
                Dispatchers.Default,
                CandidateMerge(first as List<Any?>, second as List<Any?>, candidates, null, 14)
            )
        }
    }

    suspend fun lookup(): Outcome<*> {
        val videoId = first as String
        val resolver = second as StreamResolver
        // Here enabled is the alternate-instance preference, so video "abc" preferring alternates
        // uses key "abc|true", separate from "abc|false".
        val cacheKey = "$videoId|$enabled"
        var cached = resolver.cache[cacheKey]
        if (cached != null) {
            // entries that expire within a minute are fetched again
            if ((cached.expiresAtMs ?: Long.MAX_VALUE) - resolver.clock() <= 60000L) {
                cached = null
            }
            if (cached != null) {
                return Success(cached)
            }
        }
        val ordered = StreamResolver.instances.sortedWith(InstanceComparator(resolver, 0))
        var error: FetchError = TransientError(null)
        for (instance in ordered) {
            val outcome = try {
                resolver.fetchAudioStreams(instance, videoId, enabled)
            } catch (e: UnknownHostException) {
                // An unknown host ends the search at once as offline, while any other I/O error
                // counts as a connection error and the next instance is tried.
                return ErrorOutcome(OfflineError)
            } catch (e: IOException) {
                ErrorOutcome(ConnectionError)
            }
            if (outcome is Success<*>) {
                resolver.lastInstance = instance.name
                val info = outcome.value as StreamInfo
                resolver.cache[cacheKey] = info
                val source = info.source
                // The tag is the source text before its first colon, or all of it if there is
                // none; instance "a" with source "x:y" records "a:x".
                val tag = source?.substringBefore(':')
                resolver.servedBy[cacheKey] = "${instance.name}:$tag"
                return outcome
            }
            error = (outcome as ErrorOutcome).value
            // Other errors move on to the next instance, and the last error seen is returned once
            // all have failed.
            if (error is NotFoundError || error is ServiceBusyError) {
                return outcome
            }
        }
        return ErrorOutcome(error)
    }
}
