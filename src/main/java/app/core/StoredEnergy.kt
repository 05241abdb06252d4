package app.core

import kotlinx.serialization.Serializable

/** The analysis store's form of an energy point (BeatPoint): its time in seconds and its level. */
@Serializable
data class StoredEnergy(
    @JvmField val time: Double,
    @JvmField val level: Double,
)

/** StoredEnergy's serializer as AnalysisStore's StoredEnergy companion hands it out: the JSON object of its two fields. */
object StoredEnergySerializer : SerializerOf(StoredEnergy.serializer())
