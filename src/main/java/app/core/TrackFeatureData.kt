package app.core

/**
 * What the whole-track feature pass finds (times in seconds): tempo and beat phase, phrase starts,
 * key, level, intro/outro and mix points, an energy curve, the phrase sections with their labels,
 * and per-section vocal levels where they can be measured.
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
    /** Integrated level in dBFS; null for silence. */
    val loudness: Double?,
    /** Mean of the energy curve; null for silence. */
    val energy: Double?,
    val introEnd: Double,
    val playableDuration: Double,
    val outroStart: Double,
    val mixInPoint: Double,
    val mixOutPoint: Double,
    val energyCurve: List<BeatPoint>,
    val cuePoints: List<CuePoint>,
    val sections: List<CuePoint>,
    val sectionLabels: List<String>,
    val vocalLevels: List<Float>,
    val danceability: Double,
)
