package app.core

import kotlinx.serialization.Serializable

/** The stored form of one side's beat grid (BeatSide): tempo, beat interval, confidence and first beat. */
@Serializable
data class StoredBeatSide(
    @JvmField val bpm: Double,
    @JvmField val beatInterval: Double,
    @JvmField val confidence: Double,
    @JvmField val firstBeat: Double,
)

/** The stored form of a mix point candidate (MixCandidate). */
@Serializable
data class StoredCandidate(
    @JvmField val time: Double,
    @JvmField val strength: Double,
    @JvmField val length: Double,
)

/** The stored form of a curve point (BeatPoint). */
@Serializable
data class StoredCurvePoint(
    @JvmField val time: Double,
    @JvmField val strength: Double,
)

/** The stored form of a window curve (Curve): its coefficients and the values at both ends. */
@Serializable
data class StoredWindow(
    @JvmField val coefficients: List<Float>,
    @JvmField val startValue: Double,
    @JvmField val endValue: Double,
) {
    fun toWindow(): Curve = Curve(coefficients.toFloatArray(), startValue, endValue)
}
