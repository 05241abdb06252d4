package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The analysis store's form of a cue (CuePoint): its start and end in seconds and its label. */
@Serializable
data class StoredCue(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @JvmField val label: String?,
)

/** StoredCue's serializer as AnalysisStore's StoredCue companion hands it out: the JSON object of its three fields. */
object StoredCueSerializer : Serializer {
    private val fields: KSerializer<StoredCue> = StoredCue.serializer()
    override val descriptor get() = fields.descriptor

    override fun serialize(encoder: Encoder, value: Any) = fields.serialize(encoder, value as StoredCue)

    override fun deserialize(decoder: Decoder): Any = fields.deserialize(decoder)
}
