package app.core

/** One step of a track analysis: its result or features, or a refusal (the audio decoded incomplete). */
data class AnalysisOutcome(
    val result: TrackAnalysis? = null,
    val features: TrackFeatureData? = null,
    val refused: Boolean,
)
