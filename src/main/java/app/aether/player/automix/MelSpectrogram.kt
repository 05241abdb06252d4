package app.aether.player.automix

import app.core.SwitchSupplier
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.ln1p
import kotlin.math.exp
import kotlin.math.sqrt

/**
 * The beat model's input: a log-compressed mel spectrogram of mono audio at [sampleRate], [frameRate]
 * frames a second (1024-point FFT, hop 441, 128 bands from 30 Hz to 11 kHz), computed here on the JVM.
 * [available] tells whether the native analysis library (aether_analysis, which also computes the vocal
 * spectrograms) loaded; it is not part of this build, so there it is false and its users take their
 * fallbacks.
 */
object MelSpectrogram {
    /** A spectrogram of [frameCount] frames of [binCount] bands, frame after frame in [values]. */
    class Mel(val frameCount: Int, val binCount: Int, val values: FloatArray)

    val available: Boolean by lazy { SwitchSupplier(7.toByte()).invoke() as Boolean }
    const val sampleRate = 22050.0
    const val frameRate = 50.0

    /** The framing as values, for SwitchSupplier's kinds 4 to 6. */
    @JvmStatic fun sampleRateValue(): Double = sampleRate

    @JvmStatic fun frameRateValue(): Double = frameRate

    @JvmStatic fun bandCount(): Int = BANDS
    private const val FFT_SIZE = 1024
    private const val HOP = 441
    private const val BANDS = 128

    private val window = FloatArray(FFT_SIZE) { (0.5 - 0.5 * cos(2.0 * PI * it / FFT_SIZE)).toFloat() }
    private val filters: Array<FloatArray> by lazy { melFilters() }

    /** Linear-interpolation resampling; null for a non-positive rate or empty input. */
    fun resample(samples: FloatArray, fromRate: Double, toRate: Double): FloatArray? {
        if (fromRate <= 0.0 || toRate <= 0.0 || samples.isEmpty()) return null
        val count = (samples.size * toRate / fromRate).toInt()
        if (count <= 0) return null
        val step = fromRate / toRate
        return FloatArray(count) { i ->
            val position = i * step
            val index = floor(position).toInt()
            val fraction = (position - index).toFloat()
            val a = samples[index.coerceAtMost(samples.size - 1)]
            val b = samples[(index + 1).coerceAtMost(samples.size - 1)]
            a + (b - a) * fraction
        }
    }

    /** The spectrogram of [mono] (at [sampleRate]); null when shorter than one FFT frame. */
    fun compute(mono: FloatArray): Mel? {
        if (mono.size < FFT_SIZE) return null
        val frames = 1 + (mono.size - FFT_SIZE) / HOP
        val values = FloatArray(frames * BANDS)
        val re = DoubleArray(FFT_SIZE)
        val im = DoubleArray(FFT_SIZE)
        val magnitude = DoubleArray(FFT_SIZE / 2 + 1)
        for (frame in 0 until frames) {
            val offset = frame * HOP
            for (k in 0 until FFT_SIZE) {
                re[k] = (mono[offset + k] * window[k]).toDouble()
                im[k] = 0.0
            }
            Fft.transform(re, im)
            for (k in magnitude.indices) magnitude[k] = sqrt(re[k] * re[k] + im[k] * im[k])
            for (band in 0 until BANDS) {
                val weights = filters[band]
                var sum = 0.0
                for (k in weights.indices) {
                    val w = weights[k]
                    if (w != 0f) sum += w * magnitude[k]
                }
                values[frame * BANDS + band] = ln1p(1000.0 * sum).toFloat()
            }
        }
        return Mel(frames, BANDS, values)
    }

    private fun hzToMel(hz: Double) = 2595.0 * ln(1.0 + hz / 700.0) / ln(10.0)

    private fun melToHz(mel: Double) = 700.0 * (exp(mel * ln(10.0) / 2595.0) - 1.0)

    /** Triangular filters, evenly spaced on the mel scale. */
    private fun melFilters(): Array<FloatArray> {
        val bins = FFT_SIZE / 2 + 1
        val low = hzToMel(30.0)
        val high = hzToMel(11_000.0)
        val edges = DoubleArray(BANDS + 2) { melToHz(low + (high - low) * it / (BANDS + 1)) }
        return Array(BANDS) { band ->
            val left = edges[band]
            val centre = edges[band + 1]
            val right = edges[band + 2]
            FloatArray(bins) { k ->
                val hz = k * sampleRate / FFT_SIZE
                when {
                    hz <= left || hz >= right -> 0f
                    hz <= centre -> ((hz - left) / (centre - left)).toFloat()
                    else -> ((right - hz) / (right - centre)).toFloat()
                }
            }
        }
    }
}
