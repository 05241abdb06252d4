/*
 * Turns analysis results into StoredAnalysis records and reads and writes those records as JSON.
 * from copies a TrackAnalysis field by field, using the private helpers to turn each list into an
 * ArrayList of stored parts and each beat side into a StoredBeatSide. StoredAnalysisSerializer
 * does not describe StoredAnalysis itself. It copies the record into the private
 * StoredAnalysisJson mirror and lets that class's generated serializer write it; on reading, it
 * decodes the mirror and builds a StoredAnalysis from it. The mirror's property names are the JSON
 * keys, so renaming one changes the stored format.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** StoredAnalysis's companion: its JSON serializer and the stored form of a TrackAnalysis. */
class StoredAnalysisCompanion {
    /**
     * Returns the single serializer object, so every call hands out the same instance.
     */
    fun serializer(): KSerializer<StoredAnalysis> = StoredAnalysisSerializer

    /** The stored form of [analysis], the inverse of StoredAnalysis.toSnapshot. */
    @Suppress("UNCHECKED_CAST")
    fun from(analysis: TrackAnalysis): StoredAnalysis = StoredAnalysis(
        analysis.duration,
        analysis.tempoBpm,
        analysis.beatInterval,
        analysis.beatConfidence,
        analysis.firstBeat,
        doubles(analysis.downbeats),
        doubles(analysis.phraseBoundaries),
        analysis.key,
        analysis.keyConfidence,
        analysis.audibleStartTime,
        analysis.pickupTime,
        analysis.introEndTime,
        analysis.outroStartTime,
        analysis.contentEndTime,
        analysis.mixInTime,
        analysis.mixOutTime,
        candidates(analysis.mixInCandidates),
        candidates(analysis.mixOutCandidates),
        points(analysis.energyCurve),
        points(analysis.lowEnergyCurve),
        doubles(analysis.vocalActivityMask),
        analysis.vocalProbability,
        side(analysis.headBeats),
        side(analysis.tailBeats),
        windows(analysis.vocalWindows),
        windows(analysis.levelWindows),
    )

    /**
     * Each element is cast to Number, so integers widen: 2 becomes 2.0. A null or non-numeric
     * element makes the cast throw, and an empty list gives an empty ArrayList.
     */
    private fun doubles(list: List<*>): ArrayList<Double> = list.mapTo(ArrayList()) { (it as Number).toDouble() }

    private fun candidates(list: List<*>): ArrayList<StoredCandidate> =
        list.mapTo(ArrayList()) { (it as MixCandidate).let { c -> StoredCandidate(c.time, c.strength, c.length) } }

    /**
     * A BeatPoint's weight is stored under the name strength.
     */
    private fun points(list: List<*>): ArrayList<StoredCurvePoint> =
        list.mapTo(ArrayList()) { (it as BeatPoint).let { p -> StoredCurvePoint(p.time, p.weight) } }

    /**
     * The coefficient array is copied into a list, because the stored window keeps a List of
     * floats rather than the array.
     */
    private fun windows(list: List<*>): ArrayList<StoredWindow> =
        list.mapTo(ArrayList()) { (it as Curve).let { w -> StoredWindow(w.coefficients.toList(), w.startValue, w.endValue) } }

    /**
     * A missing side stays null rather than becoming a zeroed StoredBeatSide.
     */
    private fun side(side: BeatSide?): StoredBeatSide? = side?.let {
        // The beat interval is derived from the tempo: 120 bpm gives 60 / 120 = 0.5 s. A tempo of
        // zero or below gives 0.0 instead of an infinite or negative interval. Only the first beat
        // time is kept (0.0 when there are no beats); the rest of the beat list is not stored.
        StoredBeatSide(it.tempo, if (it.tempo > 0.0) 60.0 / it.tempo else 0.0, it.confidence, it.beats.firstOrNull() ?: 0.0)
    }
}

/** The JSON fields of a StoredAnalysis; the defaults are the mask constructor's. */
@Serializable
private class StoredAnalysisJson(
    val version: Int = 3,
    val duration: Double = 0.0,
    val bpm: Double = 0.0,
    val beatInterval: Double = 0.0,
    val beatConfidence: Double = 0.0,
    val firstBeat: Double = 0.0,
    val downbeats: List<Double> = emptyList(),
    val phraseBoundaries: List<Double> = emptyList(),
    val key: String = "",
    val keyConfidence: Double = 0.0,
    val audibleStartTime: Double? = null,
    val pickupTime: Double? = null,
    val introEndTime: Double = 0.0,
    val outroStartTime: Double = 0.0,
    val contentEndTime: Double = 0.0,
    val mixInTime: Double = 0.0,
    val mixOutTime: Double = 0.0,
    val mixInCandidates: List<StoredCandidate> = emptyList(),
    val mixOutCandidates: List<StoredCandidate> = emptyList(),
    val energyCurve: List<StoredCurvePoint> = emptyList(),
    val lowEnergyCurve: List<StoredCurvePoint> = emptyList(),
    val vocalActivityMask: List<Double> = emptyList(),
    val vocalProbability: Double = 0.0,
    val headBeats: StoredBeatSide? = null,
    val tailBeats: StoredBeatSide? = null,
    val vocalWindows: List<StoredWindow> = emptyList(),
    val levelWindows: List<StoredWindow> = emptyList(),
)

/** Writes and reads a StoredAnalysis as a JSON object of its 27 fields. */
object StoredAnalysisSerializer : KSerializer<StoredAnalysis> {
    private val fields = StoredAnalysisJson.serializer()
    /**
     * Returning the mirror's descriptor makes the JSON shape exactly StoredAnalysisJson's, keys
     * such as "bpm" and "version" included.
     */
    override val descriptor: SerialDescriptor get() = fields.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StoredAnalysis) {
        // Arguments are positional, so they must follow StoredAnalysisJson's parameter order.
        // Swapping two neighbouring Double values would compile and silently swap those fields in
        // the stored JSON. Depending on the Json instance's encodeDefaults setting, fields equal
        // to their defaults may be left out, and decoding restores them.
        encoder.encodeSerializableValue(fields, StoredAnalysisJson(
            value.version, value.duration, value.bpm, value.beatInterval, value.beatConfidence, value.firstBeat,
            value.downbeats as List<Double>, value.phraseBoundaries as List<Double>, value.key, value.keyConfidence,
            value.audibleStartTime, value.pickupTime, value.introEndTime, value.outroStartTime, value.contentEndTime,
            value.mixInTime, value.mixOutTime,
            value.mixInCandidates as List<StoredCandidate>, value.mixOutCandidates as List<StoredCandidate>,
            value.energyCurve as List<StoredCurvePoint>, value.lowEnergyCurve as List<StoredCurvePoint>,
            value.vocalActivityMask as List<Double>, value.vocalProbability, value.headBeats, value.tailBeats,
            value.vocalWindows as List<StoredWindow>, value.levelWindows as List<StoredWindow>,
        ))
    }

    /**
     * (1 shl 27) - 1 is 134217727, the 27 low bits, one for each stored field.
     */
    override fun deserialize(decoder: Decoder): StoredAnalysis {
        // A record missing a key decodes to that property's default: no "version" gives 3, and no
        // "headBeats" gives null.
        val f = decoder.decodeSerializableValue(fields)
        // Every bit set: absent keys already took their defaults above.
        return StoredAnalysis(
            (1 shl 27) - 1, f.version, f.duration, f.bpm, f.beatInterval, f.beatConfidence, f.firstBeat,
            f.downbeats, f.phraseBoundaries, f.key, f.keyConfidence, f.audibleStartTime, f.pickupTime,
            f.introEndTime, f.outroStartTime, f.contentEndTime, f.mixInTime, f.mixOutTime,
            f.mixInCandidates, f.mixOutCandidates, f.energyCurve, f.lowEnergyCurve, f.vocalActivityMask,
            f.vocalProbability, f.headBeats, f.tailBeats, f.vocalWindows, f.levelWindows,
        )
    }
}
