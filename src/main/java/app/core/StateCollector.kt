/*
 * Mode 0 resolves the entry's track stream; any other mode builds its lyrics payload.
 */
package app.core

class StateCollector(private val repo: CastLyricsBridge, private val config: QueueEntry, private val mode: Byte) {
    suspend fun run(): Any? {
        val t = config.track
        return if (mode == 0.toByte()) repo.resolveStream(t) else repo.buildLyricsPayload(t)
    }
}
