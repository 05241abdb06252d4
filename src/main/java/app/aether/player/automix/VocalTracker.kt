/*
 * Turns a stereo clip into per-frame vocal probabilities. It averages the channels, resamples to
 * VocalSpectrogram's rate, builds a Hann-windowed log-magnitude spectrogram with Fft and runs it
 * through an ONNX Runtime session. The session is cached under lock and rebuilt when threadCount
 * changes; release closes it, and the next track call builds it again.
 */
package app.aether.player.automix

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import app.core.AutomixLog
import java.io.File
import java.nio.FloatBuffer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln1p
import kotlin.math.sqrt

/**
 * Vocal activity per spectrogram frame (0 to 1) from the vocal model in [modelPath], run with
 * [threadCount] threads. The model reads a log-magnitude spectrogram of the mix framed as
 * [VocalSpectrogram] frames it ([1, frames, bins]) and gives one logit per frame. Null when the
 * model can't be loaded or run.
 */
class VocalTracker(private val modelPath: () -> String, private val threadCount: () -> Int) {
    private var session: OrtSession? = null
    /**
     * Thread count the cached session was built with; a different threadCount() result makes track
     * close the session and build a new one.
     */
    private var sessionThreads = 0
    private val lock = Any()

    /** Closes the session; the next use builds it again. */
    fun release() {
        synchronized(lock) {
            runCatching { session?.close() }
            session = null
            sessionThreads = 0
        }
    }

    fun track(left: FloatArray, right: FloatArray, sampleRate: Double): FloatArray? {
        val rate = VocalSpectrogram.getSampleRate()
        // right is read by left's indices, so it must hold at least left.size samples.
        val mix = FloatArray(left.size) { (left[it] + right[it]) * 0.5f }
        // Resamples only when the rates differ by more than 1 Hz; if resample returns null (for
        // example on empty input), track returns null.
        val mono = if (kotlin.math.abs(sampleRate - rate) > 1.0) MelSpectrogram.resample(mix, sampleRate, rate) ?: return null else mix
        val fftSize = VocalSpectrogram.getFftSize()
        val hop = VocalSpectrogram.getHopSize()
        val bins = VocalSpectrogram.getBinCount()
        // Needs at least one full FFT frame, and the model's bin count can't exceed the FFT's
        // fftSize / 2 + 1 non-negative-frequency bins.
        if (mono.size < fftSize || bins > fftSize / 2 + 1) return null
        // The tail shorter than fftSize is dropped; for example, 10,000 samples with fftSize 2048
        // and hop 512 give 1 + 7952 / 512 = 16 frames.
        val frames = 1 + (mono.size - fftSize) / hop
        val input = FloatArray(frames * bins)
        val window = DoubleArray(fftSize) { 0.5 - 0.5 * cos(2.0 * PI * it / fftSize) }
        val re = DoubleArray(fftSize)
        val im = DoubleArray(fftSize)
        for (frame in 0 until frames) {
            for (k in 0 until fftSize) {
                re[k] = mono[frame * hop + k] * window[k]
                im[k] = 0.0
            }
            Fft.transform(re, im)
            for (bin in 0 until bins) input[frame * bins + bin] = ln1p(sqrt(re[bin] * re[bin] + im[bin] * im[bin])).toFloat()
        }
        val threads = threadCount()
        return synchronized(lock) {
            // Reuses the session only if it was built with this thread count; otherwise it closes
            // it and builds a new one, logging the failure and returning null from track if that
            // fails.
            val model = session?.takeIf { sessionThreads == threads } ?: runCatching {
                session?.close()
                session = null
                OrtSession.SessionOptions().use { options ->
                    options.setIntraOpNumThreads(threads)
                    OrtEnvironment.getEnvironment().createSession(File(modelPath()).absolutePath, options).also {
                        session = it
                        sessionThreads = threads
                    }
                }
            }.onFailure { AutomixLog.sink?.invoke("Vocal model unavailable", it) }.getOrNull() ?: return null
            runCatching {
                val environment = OrtEnvironment.getEnvironment()
                OnnxTensor.createTensor(environment, FloatBuffer.wrap(input), longArrayOf(1L, frames.toLong(), bins.toLong())).use { tensor ->
                    model.run(mapOf(model.inputNames.first() to tensor)).use { result ->
                        @Suppress("UNCHECKED_CAST")
                        val logits = (result.get(0).value as Array<FloatArray>)[0]
                        // The sigmoid maps each logit into 0 to 1; for example, logit 0 gives 0.5
                        // and logit 2 gives about 0.88.
                        FloatArray(logits.size) { (1.0 / (1.0 + exp(-logits[it].toDouble()))).toFloat() }
                    }
                }
            }.onFailure { AutomixLog.sink?.invoke("Vocal inference failed", it) }.getOrNull()
        }
    }
}
