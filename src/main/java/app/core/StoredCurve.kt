package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The analysis store's form of a window curve (Curve): its start and end in seconds and its levels as whole percentages. */
@Serializable
data class StoredCurve(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @JvmField val levels: List<Int>,
)

/** StoredCurve's serializer as AnalysisStore's StoredCurve companion hands it out: the JSON object of its three fields. */
object StoredCurveSerializer : Serializer {
    private val fields: KSerializer<StoredCurve> = StoredCurve.serializer()
    override val descriptor get() = fields.descriptor

    override fun serialize(encoder: Encoder, value: Any) = fields.serialize(encoder, value as StoredCurve)

    override fun deserialize(decoder: Decoder): Any = fields.deserialize(decoder)
}
