/*
 * Turns a pasted URL into a SourceMatch. A link containing spotify.com or spoti.fi is first
 * trimmed, URL-encoded and sent to the public Spotify oEmbed endpoint on the IO dispatcher, and a
 * non-null reply replaces the URL. The URL is then loaded through the repository with the given
 * client. When there is no client, it is loaded through a SongCacheEntry instead, whose Outcome is
 * returned as is. The state field marks which of the three suspensions is being resumed.
 */
package app.core

import app.core.ScopedSourceLoad as SongCacheEntry
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.Request

class OembedUrlResolver(
    val inputUrl: String,
    val client: AddonManifestLoader?,
    val repository: SourceRepository,
    val owner: AppContainer,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(1, completion), ComposeFunction<Any?, Any?> {

    /**
     * Holds the URL across the repo.load suspension, because the local url variable is lost when
     * invokeSuspend returns.
     */
    var resolvedUrl: String? = null
    /**
     * 0 at start, 1 after the oEmbed request, 2 after repo.load and 3 after the no-client load;
     * other values end in an error.
     */
    var state: Byte = 0

    fun create(completion: Continuation<Any?>): Continuation<Any?> {
        return OembedUrlResolver(inputUrl, client, repository, owner, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation<Any?>) as OembedUrlResolver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        var url = inputUrl
        val suspended = COROUTINE_SUSPENDED
        var loaded = false
        when (state.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                if (StringOpsKt.contains(url as CharSequence, "spotify.com", false) || StringOpsKt.contains(url as CharSequence, "spoti.fi", false)) {
                    val builder = Request.Builder()
                    // Only the encoded copy is trimmed; if the request yields null, the original
                    // untrimmed url is kept.
                    val u = StringOpsKt.trim(url as CharSequence).toString()
                    val charset = Charsets.UTF_8
                    val charsetName = charset.name()
                    val enc: String = URLEncoder.encode(u, charsetName)
                    builder.e("https://open.spotify.com/oembed?url=" + enc)
                    builder.c("User-Agent", "Mozilla/5.0")
                    val request = builder.a()
                    val task = MediaTask2(owner, request, null, 9)
                    resolvedUrl = null
                    state = 1
                    result = CollectionUtils.withContext(IoDispatcher.instance, task, this)
                    if (result == suspended) {
                        return suspended
                    }
                    val str = result as String?
                    if (str != null) {
                        url = str
                    }
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                val str = result as String?
                if (str != null) {
                    url = str
                }
            }
            2 -> {
                url = resolvedUrl as String
                ResultKt.throwOnFailure(result)
                loaded = true
            }
            3 -> {
                ResultKt.throwOnFailure(result)
                return result as Outcome<*>
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!loaded) {
            val loader = client
            val repo = repository
            // Without a client, the Outcome is returned unwrapped, so no SourceMatch is built on
            // this path.
            if (loader == null) {
                val cacheEntry = SongCacheEntry(repo, url, null)
                resolvedUrl = null
                state = 3
                result = Launcher.awaitBlock(cacheEntry, this)
                if (result == suspended) {
                    return suspended
                }
                return result as Outcome<*>
            }
            resolvedUrl = url
            state = 2
            result = repo.load(url, loader, this)
            if (result == suspended) {
                return suspended
            }
        }
        // A Success is wrapped in a SourceMatch that carries the final URL, after any oEmbed
        // rewrite, and EmptyItems; an ErrorOutcome passes through, and any other Outcome ends in
        // throwUnsupported.
        val storage = result as Outcome<*>
        if (storage is Success<*>) {
            return Success(SourceMatch(storage.value as SourceInfo, EmptyItems.INSTANCE, null, url))
        }
        if (storage is ErrorOutcome) {
            return storage
        }
        ByteOperation.throwUnsupported()
        return null
    }
}
