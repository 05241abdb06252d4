/*
 * Reads and writes LyricsRecord through the private class Fields, whose generated serializer does
 * the real work. Deserialize decodes a Fields and copies its nine values into a new LyricsRecord;
 * serialize copies a record's values into a Fields and encodes that. Since the descriptor is taken
 * from Fields, the format sees the same shape, names and defaults in both directions.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer of an LRCLIB record ([LyricsRecord], LrclibProvider.Record): its nine fields as
 * LRCLIB's JSON names them, every one optional (absent is null, and false for instrumental).
 */
object RecordSerializer : Serializer {
    @Serializable
    @SerialName("app.aether.core.lyrics.LrclibProvider.Record")
    private class Fields(
        val id: Long? = null,
        val trackName: String? = null,
        val artistName: String? = null,
        val albumName: String? = null,
        val duration: Double? = null,
        val instrumental: Boolean = false,
        val plainLyrics: String? = null,
        val syncedLyrics: String? = null,
        val lyricsfile: String? = null,
    )

    override val descriptor: SerialDescriptor get() = Fields.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any {
        val f = Fields.serializer().deserialize(decoder)
        return LyricsRecord(511, f.id, f.trackName, f.artistName, f.albumName, f.duration, f.instrumental, f.plainLyrics, f.syncedLyrics, f.lyricsfile)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // Any value that is not a LyricsRecord fails here with a ClassCastException before
        // anything is written.
        val r = value as LyricsRecord
        Fields.serializer().serialize(
            encoder,
            Fields(r.id, r.trackName, r.artistName, r.albumName, r.duration, r.instrumental, r.plainLyrics, r.syncedLyrics, r.lyricsfile),
        )
    }
}
