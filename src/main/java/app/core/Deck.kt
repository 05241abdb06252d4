package app.core

/**
 * One deck of the loop-mix renderer (LoopMixRenderer.setDeck): its mono samples, per-sample gains,
 * and the settings the native mixer takes (gain, the played span in microseconds, low-shelf dB,
 * high-pass and low corner in Hz, fade), with the bass envelope (times in seconds, levels in dB).
 */
class Deck(val sequence: Sequence, val gains: FloatArray, val settings: Settings, val bass: Bass) {
    class Sequence(val samples: FloatArray)

    class Position(val timeUs: Long)

    class Span(val start: Position, val end: Position)

    class Settings(
        val gain: Float,
        val source: Span,
        val lowDb: Double,
        val highPassHz: Double,
        val lowHz: Double,
        val fade: Double,
    )

    class Bass(val times: DoubleArray?, val levelsDb: DoubleArray?, val enabled: Boolean)
}
