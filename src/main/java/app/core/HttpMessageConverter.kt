/*
 * Converts between OkHttp messages and app types. A Response's code, timings, headers and body
 * source go into a ResponseSnapshot. A NetworkRequest2 becomes a bodiless OkHttp Request.
 */
package app.core

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

object HttpMessageConverter {
    fun toResponseSnapshot(response: Response): ResponseSnapshot {
        val code = response.code
        val sentAt = response.sentRequestAtMillis
        val receivedAt = response.receivedResponseAtMillis
        val headers = response.headers
        // Header names are lower-cased and their values grouped per name
        val destination = LinkedHashMap<String, MutableList<String>>()
        // "Set-Cookie: a" and "set-cookie: b" both end up under "set-cookie" in arrival order;
        // LinkedHashMap keeps the first-seen order of names.
        for ((name, value) in headers) {
            val lowerCase = name.lowercase(Locale.ROOT)
            val list: MutableList<String> = destination.getOrPut(lowerCase) { ArrayList() }
            list.add(value)
        }
        val headerMap = HttpHeaders(destination.toMap())
        // Null when the response has no body; the source is wrapped without being read here.
        val body = response.body?.source()?.let { BodyStream(it) }
        return ResponseSnapshot(
            code, sentAt, receivedAt, headerMap,
            body,
            response,
        )
    }

    suspend fun buildRequest(tl: NetworkRequest2): Request {
        val builder = Request.Builder()
        builder.url(tl.url)
        builder.method(tl.method, null)
        val headersBuilder = Headers.Builder()
        for ((key, values) in tl.headers.map) {
            for (value in values) {
                // Each value becomes its own header line under the key, and non-ASCII values are
                // accepted.
                headersBuilder.addUnsafeNonAscii(key, value)
            }
        }
        builder.headers(headersBuilder.build())
        return builder.build()
    }
}
