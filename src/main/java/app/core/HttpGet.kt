package app.core

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends [request] on [client] and reads the answer (AutomixLambda kind 20 on its own).
 * use closes the response. A missing body reads as an empty string. Retry-After is kept only when
 * it parses as a whole number, and an HTTP date gives null.
 */
class HttpGet(private val client: OkHttpClient, private val request: Request) : suspend (CoroutineScope) -> HttpResult {
    override suspend fun invoke(scope: CoroutineScope): HttpResult =
        client.newCall(request).await().use { response ->
            HttpResult(
                response.code,
                response.body?.string() ?: "",
                response.header("Retry-After")?.toLongOrNull()
            )
        }
}
