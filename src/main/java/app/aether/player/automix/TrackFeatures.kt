package app.aether.player.automix

import app.core.BeatPoint
import app.core.MixCandidate
import app.core.TrackFeatureData
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The whole-track feature pass over mono audio at [sampleRate]: tempo and beat phase from the
 * autocorrelation of an energy-onset envelope, downbeats and 8-bar phrases on that grid, where the
 * audio becomes audible, an energy curve (and one of the low band), intro/outro bounds where the
 * energy rises and falls, the intro's and outro's phrases as mix-in and mix-out candidates, and the
 * key from a chroma profile (Krumhansl–Kessler key profiles). Vocals are not measured here.
 */
object TrackFeatures {
    const val sampleRate = 22050.0
    private const val HOP = 220
    private const val FRAME_RATE = sampleRate / HOP

    /** The feature extractor in its default setup (it has no other). */
    @JvmStatic
    fun createDefault(): TrackFeatures = TrackFeatures

    fun resample(samples: FloatArray, fromRate: Double, toRate: Double): FloatArray? =
        MelSpectrogram.resample(samples, fromRate, toRate)

    fun analyze(samples: FloatArray, duration: Double): TrackFeatureData? {
        val frames = samples.size / HOP
        if (frames < FRAME_RATE * 4) return null
        val power = DoubleArray(frames) { f ->
            var sum = 0.0
            for (k in f * HOP until (f + 1) * HOP) sum += (samples[k] * samples[k]).toDouble()
            sum / HOP
        }
        val totalPower = power.average()
        if (totalPower <= 1e-10) return null
        val length = min(duration, samples.size / sampleRate)

        // Onset envelope: rises of log energy.
        val onset = DoubleArray(frames)
        for (f in 1 until frames) onset[f] = max(0.0, ln(power[f] + 1e-9) - ln(power[f - 1] + 1e-9))
        val mean = onset.average()
        for (f in onset.indices) onset[f] -= mean

        // Tempo: the autocorrelation lag between 60 and 200 BPM, weighted towards 120 BPM.
        val minLag = (60.0 * FRAME_RATE / 200.0).toInt()
        val maxLag = (60.0 * FRAME_RATE / 60.0).toInt()
        var zero = 0.0
        for (f in onset.indices) zero += onset[f] * onset[f]
        val correlations = DoubleArray(maxLag + 1)
        for (lag in minLag..maxLag) {
            var sum = 0.0
            for (f in 0 until frames - lag) sum += onset[f] * onset[f + lag]
            correlations[lag] = sum
        }
        var bestLag = minLag
        var bestScore = Double.NEGATIVE_INFINITY
        for (lag in minLag..maxLag) {
            val bpm = 60.0 * FRAME_RATE / lag
            val prior = exp(-0.5 * log2(bpm / 120.0) * log2(bpm / 120.0))
            if (correlations[lag] * prior > bestScore) {
                bestScore = correlations[lag] * prior
                bestLag = lag
            }
        }
        val confidence = if (zero > 0.0) (correlations[bestLag] / zero).coerceIn(0.0, 1.0) else 0.0
        // Tempo and beat phase are refined together: of the beat grids with a period within a frame
        // of the peak lag (in 0.05-frame steps), the one that collects the most onset wins.
        var lag = bestLag.toDouble()
        var bestPhase = 0.0
        var gridScore = Double.NEGATIVE_INFINITY
        var candidate = bestLag - 1.0
        while (candidate <= bestLag + 1.0) {
            var phase = 0
            while (phase < candidate) {
                var sum = 0.0
                var f = phase.toDouble()
                while (f < frames - 1) {
                    sum += onset[f.roundToInt()]
                    f += candidate
                }
                if (sum > gridScore) {
                    gridScore = sum
                    lag = candidate
                    bestPhase = phase.toDouble()
                }
                phase++
            }
            candidate += 0.05
        }
        val bpm = 60.0 * FRAME_RATE / lag
        val interval = 60.0 / bpm
        val firstBeat = bestPhase / FRAME_RATE
        val beats = generateSequence(firstBeat) { it + interval }.takeWhile { it < length }.toList()
        // Downbeats: the one of four beat positions with the strongest onsets, then every fourth beat.
        val bar = (0 until 4).maxBy { start ->
            beats.indices.filter { it % 4 == start }.sumOf { onset[(beats[it] * FRAME_RATE).toInt().coerceAtMost(frames - 1)] }
        }
        val downbeats = beats.filterIndexed { index, _ -> index % 4 == bar }
        val phrases = downbeats.filterIndexed { index, _ -> index % 8 == 0 }

        // A one-point-a-second energy curve scaled to the loud end of the track.
        val seconds = frames / FRAME_RATE.toInt()
        fun rmsPerSecond(framePower: DoubleArray) = DoubleArray(seconds) { s ->
            val from = (s * FRAME_RATE).toInt()
            val to = min(frames, ((s + 1) * FRAME_RATE).toInt())
            sqrt((from until to).sumOf { framePower[it] } / max(1, to - from))
        }
        fun curveOf(rms: DoubleArray): List<BeatPoint> {
            val reference = rms.sorted().let { it[(it.size * 0.95).toInt().coerceAtMost(it.size - 1)] }.takeIf { it > 0.0 } ?: 1.0
            return rms.mapIndexed { s, value -> BeatPoint(s + 0.5, (value / reference).coerceIn(0.0, 1.0)) }
        }
        val perSecond = rmsPerSecond(power)
        val energyCurve = curveOf(perSecond)
        // The low band (a one-pole low-pass at 200 Hz) measured the same way: the low-energy curve.
        val alpha = 1.0 - exp(-2.0 * Math.PI * 200.0 / sampleRate)
        var low = 0.0
        val lowPower = DoubleArray(frames) { f ->
            var sum = 0.0
            for (k in f * HOP until (f + 1) * HOP) {
                low += alpha * (samples[k] - low)
                sum += low * low
            }
            sum / HOP
        }
        val lowEnergyCurve = curveOf(rmsPerSecond(lowPower))

        // Audible content ends at the last second above -50 dBFS.
        val lastAudible = perSecond.indexOfLast { it > 0.00316 }
        val playable = if (lastAudible >= 0) min(length, lastAudible + 1.0) else length
        // The intro ends at the first phrase from which the energy reaches 60 %; the outro starts at
        // the last phrase after which it stays below.
        val loud = energyCurve.filter { it.weight >= 0.6 }
        val firstLoud = loud.firstOrNull()?.time ?: firstBeat
        val lastLoud = loud.lastOrNull()?.time ?: playable
        val introEnd = phrases.lastOrNull { it <= firstLoud } ?: firstBeat
        val outroStart = phrases.firstOrNull { it >= lastLoud } ?: downbeats.lastOrNull { it <= playable } ?: playable

        val bounds = (phrases + playable).distinct().sorted()
        // The intro's phrases are the mix-in candidates and the outro's the mix-out candidates; the
        // quieter the phrase, the stronger the candidate.
        val mixIn = ArrayList<MixCandidate>()
        val mixOut = ArrayList<MixCandidate>()
        for (i in 0 until bounds.size - 1) {
            val start = bounds[i]
            val end = bounds[i + 1]
            val level = energyCurve.filter { it.time in start..end }.map { it.weight }.average().takeIf { !it.isNaN() } ?: 0.0
            val label = when {
                end <= introEnd -> "intro"
                start >= outroStart -> "outro"
                level >= 0.6 -> "high"
                else -> "low"
            }
            if (label == "intro") mixIn.add(MixCandidate(start, 1.0 - level, end - start))
            if (label == "outro") mixOut.add(MixCandidate(start, 1.0 - level, end - start))
        }
        val key = detectKey(samples)

        return TrackFeatureData(
            bpm = (bpm * 100.0).roundToInt() / 100.0,
            beatInterval = interval,
            confidence = confidence,
            firstBeat = firstBeat,
            downbeats = downbeats,
            phrases = phrases,
            key = key.first,
            keyStrength = key.second,
            // The first second above -50 dBFS, and the first beat when it comes before the first downbeat.
            loudness = perSecond.indexOfFirst { it > 0.00316 }.takeIf { it >= 0 }?.toDouble(),
            energy = firstBeat.takeIf { downbeats.isNotEmpty() && it < downbeats.first() },
            introEnd = introEnd,
            playableDuration = playable,
            outroStart = outroStart,
            mixInPoint = firstBeat,
            mixOutPoint = outroStart,
            energyCurve = mixIn,
            cuePoints = mixOut,
            sections = energyCurve,
            sectionLabels = lowEnergyCurve,
            vocalLevels = emptyList(),
            // Vocals are not measured here.
            danceability = 0.0,
        )
    }

    private val NOTES = arrayOf("C", "C\u266f", "D", "E\u266d", "E", "F", "F\u266f", "G", "A\u266d", "A", "B\u266d", "B")
    private val MAJOR = doubleArrayOf(6.35, 2.23, 3.48, 2.33, 4.38, 4.09, 2.52, 5.19, 2.39, 3.66, 2.29, 2.88)
    private val MINOR = doubleArrayOf(6.33, 2.68, 3.52, 5.38, 2.60, 3.53, 2.54, 4.75, 3.98, 2.69, 3.34, 3.17)

    /**
     * The key as "<note> major|minor" and how well the track's pitch-class profile (one 8192-point
     * spectrum a second, 65 Hz to 2.1 kHz) correlates with that key's profile, 0 to 1. A blank key
     * when nothing correlates.
     */
    private fun detectKey(samples: FloatArray): Pair<String, Double> {
        val size = 8192
        val chroma = DoubleArray(12)
        val re = DoubleArray(size)
        val im = DoubleArray(size)
        val low = (65.0 * size / sampleRate).toInt()
        val high = (2100.0 * size / sampleRate).toInt()
        val window = DoubleArray(size) { 0.5 - 0.5 * kotlin.math.cos(2.0 * Math.PI * it / size) }
        var start = 0
        while (start + size <= samples.size) {
            for (k in 0 until size) {
                re[k] = samples[start + k] * window[k]
                im[k] = 0.0
            }
            Fft.transform(re, im)
            for (bin in low..high) {
                val hz = bin * sampleRate / size
                val pitch = ((12.0 * log2(hz / 440.0)).roundToInt() + 69 + 1200) % 12
                chroma[pitch] += ln(1.0 + sqrt(re[bin] * re[bin] + im[bin] * im[bin]))
            }
            start += sampleRate.toInt()
        }
        var best = ""
        var bestScore = 0.0
        for (root in 0 until 12) {
            for ((profile, mode) in listOf(MAJOR to "major", MINOR to "minor")) {
                val score = correlation(chroma) { profile[(it - root + 12) % 12] }
                if (score > bestScore) {
                    bestScore = score
                    best = "${NOTES[root]} $mode"
                }
            }
        }
        return Pair(best, bestScore.coerceIn(0.0, 1.0))
    }

    private fun correlation(values: DoubleArray, profile: (Int) -> Double): Double {
        val meanA = values.average()
        val meanB = (0 until 12).sumOf(profile) / 12.0
        var cov = 0.0
        var varA = 0.0
        var varB = 0.0
        for (k in 0 until 12) {
            val a = values[k] - meanA
            val b = profile(k) - meanB
            cov += a * b
            varA += a * a
            varB += b * b
        }
        return if (varA <= 0.0 || varB <= 0.0) 0.0 else cov / sqrt(varA * varB)
    }
}
