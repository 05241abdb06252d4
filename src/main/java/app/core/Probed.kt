package app.core

import okhttp3.OkHttpClient

/** What probing a source server gives ([probeServer]): a server ready to be asked, or why it can't be used. */
sealed interface Probed {
    class Ready(@JvmField val server: Server) : Probed

    class Failed(@JvmField val reason: Any) : Probed
}

/** The server answered with an HTTP error ([code]), or with no manifest that reads ([code] null). */
data class BadResponse(@JvmField val code: Int?)

/** The server can't serve this app, and why. */
data class Unsupported(@JvmField val message: String)

/**
 * A source server whose manifest was read: the (trimmed) query it is to be asked, the client that asks it,
 * its manifest, and what to run when the query finds something or nothing.
 */
class Server(
    @JvmField val query: String,
    @JvmField val client: OkHttpClient,
    @JvmField val manifest: AddonManifest,
    @JvmField val onFound: () -> Unit,
    @JvmField val onMissing: () -> Unit,
)
