/*
 * Runs one fetch through the fetcher: an arg of 0 wraps the request in FetchRequestB, any other
 * value passes it unchanged.
 */
package app.core

class LyricsFetchStep(private val arg: Int, private val fetcher: Fetcher, private val request: LongValue) {
    private suspend fun fetchWrapped() {
        fetcher.fetch(FetchRequestB(request))
    }

    private suspend fun fetchDirect() {
        fetcher.fetch(request)
    }

    suspend fun run() {
        when (arg) {
            0 -> fetchWrapped()
            else -> fetchDirect()
        }
    }
}
