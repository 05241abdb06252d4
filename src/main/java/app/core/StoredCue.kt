package app.core

import kotlinx.serialization.Serializable

/** The analysis store's form of a cue (CuePoint): its start and end in seconds and its label. */
@Serializable
data class StoredCue(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @JvmField val label: String?,
)

/** StoredCue's serializer as AnalysisStore's StoredCue companion hands it out: the JSON object of its three fields. */
object StoredCueSerializer : SerializerOf(StoredCue.serializer())
