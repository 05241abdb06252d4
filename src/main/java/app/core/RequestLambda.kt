/*
 * A suspend lambda that passes its four stored strings, in order, to the cache's fallback request
 * and returns the result.
 */
package app.core

internal class RequestLambda(
    private val `$cache`: ArtworkLookupCache,
    private val `$poll`: String,
    private val `$yt`: String,
    private val `$price`: String,
    private val `$name`: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return this.`$cache`.fallback.request(this.`$poll`, this.`$yt`, this.`$price`, this.`$name`)
    }
}
