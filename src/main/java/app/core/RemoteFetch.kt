package app.core

class RemoteFetch(
    private val api: MetadataResolver,
    private val path: String,
    private val mode:Byte,
) {
    suspend fun run(): Any? {
        // Mode 0 uses fetch; any other value uses fetchAlternate.
        return if (mode==0.toByte()) {
            api.currentSession.fetch(path, null)
        } else {
            api.currentSession.fetchAlternate(path, null)
        }
    }
}
