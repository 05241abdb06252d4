package app.core

/** Decoded mono audio. */
class MonoPcm(val samples: FloatArray, val sampleRate: Double)

/** Decoded stereo audio, channels of equal length. */
class StereoPcm(val left: FloatArray, val right: FloatArray, val sampleRate: Double)

/** Beats and downbeats (seconds) merged from several chunks, with their beat-weighted confidence. */
class BeatSet(val beats: List<Double>, val downbeats: List<Double>, val confidence: Double)

/** What one analysed window of a track gave: its beat grid, vocal level per section and curves. */
class ChunkAnalysis(
    val beatGrid: BeatGrid?,
    val sectionVocals: DoubleArray?,
    val duration: Double,
    val start: Double,
    val vocalCurve: Curve?,
    val loudnessCurve: Curve?,
)
