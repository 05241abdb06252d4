package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The analysis store's record of a track's analysis in the cue-and-energy shape (AnalysisStore's Stored companion
 * builds it from a TrackAnalysis2): times, cues, energy points and levels rounded to the millisecond. Another shape
 * than StoredAnalysis, the candidate-and-window record AnalysisFileCache keeps.
 */
@Serializable
@SerialName("app.aether.automix.AnalysisStore.Stored")
data class StoredAnalysis2(
    @JvmField val duration: Double,
    @JvmField val tempoBpm: Double,
    @JvmField val beatInterval: Double,
    @JvmField val beatConfidence: Double,
    @JvmField val firstBeat: Double,
    @JvmField val downbeats: List<Double>,
    @JvmField val beats: List<Double>,
    @JvmField val key: String?,
    @JvmField val loudness: Double,
    @JvmField val mixIn: Double?,
    @JvmField val mixOut: Double?,
    @JvmField val introStart: Double,
    @JvmField val introEnd: Double,
    @JvmField val outroStart: Double,
    @JvmField val outroEnd: Double,
    @JvmField val peak: Double,
    @JvmField val introCues: List<StoredCue>,
    @JvmField val outroCues: List<StoredCue>,
    @JvmField val introEnergy: List<StoredEnergy>,
    @JvmField val outroEnergy: List<StoredEnergy>,
    @JvmField val energyLevels: List<Double>,
    @JvmField val averageEnergy: Double,
    @Serializable(with = StoredBeatsAdapter::class) @JvmField val introBeats: StoredBeats?,
    @Serializable(with = StoredBeatsAdapter::class) @JvmField val outroBeats: StoredBeats?,
    @JvmField val introCurves: List<StoredCurve>,
    @JvmField val outroCurves: List<StoredCurve>,
)

/** StoredAnalysis2's serializer as AnalysisStore's Stored companion hands it out. */
object StoredAnalysis2Serializer : SerializerOf(StoredAnalysis2.serializer())

/** StoredBeatsSerializer typed for StoredBeats, for the record's two beat sides. */
@Suppress("UNCHECKED_CAST")
object StoredBeatsAdapter : KSerializer<StoredBeats> by (StoredBeatsSerializer.INSTANCE as KSerializer<StoredBeats>)
