package app.core

class RemoteFetch(
    private val api: MetadataResolver,
    private val path: String,
    private val mode:Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Mode 0 searches the source's tracks; any other value its whole search.
        return if (mode==0.toByte()) {
            api.currentSession.searchTracks(path, null)
        } else {
            api.currentSession.search(path, null)
        }
    }
}
