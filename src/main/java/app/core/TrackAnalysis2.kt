package app.core

/**
 * A track's analysis in the cue-and-energy shape that AnalysisStore's Stored companion stores: tempo and beats,
 * loudness and peak, the intro and outro bounds, their cues, energy points, beat sides and curves, and the energy
 * levels. Another shape than TrackAnalysis, the candidate-and-window analysis TrackAnalyzer makes.
 */
class TrackAnalysis2(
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
    @JvmField val introCues: List<CuePoint>,
    @JvmField val outroCues: List<CuePoint>,
    @JvmField val introEnergy: List<BeatPoint>,
    @JvmField val outroEnergy: List<BeatPoint>,
    @JvmField val energyLevels: List<Double>,
    @JvmField val averageEnergy: Double,
    @JvmField val introBeats: BeatSide?,
    @JvmField val outroBeats: BeatSide?,
    @JvmField val introCurves: List<Curve>,
    @JvmField val outroCurves: List<Curve>,
)
