package app.core

import okio.BufferedSource

/** Header values by lower-cased name, in the order they came. */
data class HttpHeaders(@JvmField val map: Map<String, List<String>>)

/** A response body still to be read. */
class BodyStream(@JvmField val source: BufferedSource)

/** An image request as the network client sends it: address, method and headers. */
data class NetworkRequest2(@JvmField val url: String, @JvmField val method: String, @JvmField val headers: HttpHeaders)

/** A response as the network client hands it on: status, send and receive times, headers, body and the response it came from. */
class ResponseSnapshot(
    @JvmField val code: Int,
    @JvmField val sentAt: Long,
    @JvmField val receivedAt: Long,
    @JvmField val headers: HttpHeaders,
    @JvmField val body: BodyStream?,
    @JvmField val delegate: Any?,
)
