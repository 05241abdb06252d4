package app.core

import kotlinx.serialization.Serializable

/** The analysis store's form of a window curve (Curve): its start and end in seconds and its levels as whole percentages. */
@Serializable
data class StoredCurve(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @JvmField val levels: List<Int>,
)

/** StoredCurve's serializer as AnalysisStore's StoredCurve companion hands it out: the JSON object of its three fields. */
object StoredCurveSerializer : SerializerOf(StoredCurve.serializer())
