package app.core

/** Decoded stereo audio, channels of equal length. */
class StereoPcm(val left: FloatArray, val right: FloatArray, val sampleRate: Double)

/** Beats and downbeats (seconds) merged from several chunks, with their beat-weighted confidence. */
class BeatSet(val beats: List<Double>, val downbeats: List<Double>, val confidence: Double)
