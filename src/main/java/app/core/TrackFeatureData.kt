package app.core

/**
 * What the whole-track feature pass finds (times in seconds): tempo and beat phase, phrase starts,
 * key, level, intro/outro and mix points, mix-in and mix-out candidates, the energy curves, and
 * vocal levels where they can be measured.
 */
class TrackFeatureData(
    val bpm: Double,
    val beatInterval: Double,
    val confidence: Double,
    val firstBeat: Double,
    val downbeats: List<Double>,
    val phrases: List<Double>,
    val key: String,
    val keyStrength: Double,
    // TrackAnalyzer passes loudness and energy as TrackAnalysis' audibleStartTime and pickupTime,
    // and danceability as its vocalProbability.
    /** When the audio first becomes audible (above -50 dBFS); null when it never does. */
    val loudness: Double?,
    /** A lead-in beat before the first downbeat, if the track has one. */
    val energy: Double?,
    val introEnd: Double,
    val playableDuration: Double,
    val outroStart: Double,
    val mixInPoint: Double,
    val mixOutPoint: Double,
    // TrackAnalyzer passes the next four, in this order, as TrackAnalysis' mixInCandidates,
    // mixOutCandidates, energyCurve and lowEnergyCurve, so they hold those lists' types.
    /** Where the track can be mixed in (the intro's phrases). */
    val energyCurve: List<MixCandidate>,
    /** Where the track can be mixed out (the outro's phrases). */
    val cuePoints: List<MixCandidate>,
    /** The energy curve, a point a second; TrackAnalyzer measures the vocal level at each point. */
    val sections: List<BeatPoint>,
    /** The low band's (below about 200 Hz) energy curve, a point a second. */
    val sectionLabels: List<BeatPoint>,
    val vocalLevels: List<Float>,
    /** How likely the track has vocals, 0 to 1. */
    val danceability: Double,
)
