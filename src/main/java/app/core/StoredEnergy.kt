package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The analysis store's form of an energy point (BeatPoint): its time in seconds and its level. */
@Serializable
data class StoredEnergy(
    @JvmField val time: Double,
    @JvmField val level: Double,
)

/** StoredEnergy's serializer as AnalysisStore's StoredEnergy companion hands it out: the JSON object of its two fields. */
object StoredEnergySerializer : Serializer {
    private val fields: KSerializer<StoredEnergy> = StoredEnergy.serializer()
    override val descriptor get() = fields.descriptor

    override fun serialize(encoder: Encoder, value: Any) = fields.serialize(encoder, value as StoredEnergy)

    override fun deserialize(decoder: Decoder): Any = fields.deserialize(decoder)
}
