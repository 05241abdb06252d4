package app.aether.player.automix

import app.core.BeatPoint
import app.core.CuePoint
import app.core.TrackFeatureData
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The whole-track feature pass over mono audio at [sampleRate]: tempo and beat phase from the
 * autocorrelation of an energy-onset envelope, downbeats and 8-bar phrases on that grid, level and
 * an energy curve, intro/outro bounds where the energy rises and falls, and the phrases as sections.
 * No key or vocal detection is done here: the key stays blank (unknown) and vocal levels empty.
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
        var bestLag = 0
        var bestScore = Double.NEGATIVE_INFINITY
        var bestRaw = 0.0
        for (lag in minLag..maxLag) {
            var sum = 0.0
            for (f in 0 until frames - lag) sum += onset[f] * onset[f + lag]
            val bpm = 60.0 * FRAME_RATE / lag
            val prior = exp(-0.5 * log2(bpm / 120.0) * log2(bpm / 120.0))
            if (sum * prior > bestScore) {
                bestScore = sum * prior
                bestLag = lag
                bestRaw = sum
            }
        }
        val confidence = if (zero > 0.0) (bestRaw / zero).coerceIn(0.0, 1.0) else 0.0
        val bpm = 60.0 * FRAME_RATE / bestLag
        val interval = 60.0 / bpm

        // Beat phase: the offset whose grid collects the most onset.
        var bestPhase = 0
        var phaseScore = Double.NEGATIVE_INFINITY
        for (phase in 0 until bestLag) {
            var sum = 0.0
            var f = phase.toDouble()
            while (f < frames) {
                sum += onset[f.toInt()]
                f += FRAME_RATE * interval
            }
            if (sum > phaseScore) {
                phaseScore = sum
                bestPhase = phase
            }
        }
        val firstBeat = bestPhase / FRAME_RATE
        val beats = generateSequence(firstBeat) { it + interval }.takeWhile { it < length }.toList()
        // Downbeats: the one of four beat positions with the strongest onsets, then every fourth beat.
        val bar = (0 until 4).maxBy { start ->
            beats.indices.filter { it % 4 == start }.sumOf { onset[(beats[it] * FRAME_RATE).toInt().coerceAtMost(frames - 1)] }
        }
        val downbeats = beats.filterIndexed { index, _ -> index % 4 == bar }
        val phrases = downbeats.filterIndexed { index, _ -> index % 8 == 0 }

        // Level and a one-point-a-second energy curve scaled to the loud end of the track.
        val loudness = 10.0 * log10(totalPower)
        val seconds = frames / FRAME_RATE.toInt()
        val perSecond = DoubleArray(seconds) { s ->
            val from = (s * FRAME_RATE).toInt()
            val to = min(frames, ((s + 1) * FRAME_RATE).toInt())
            sqrt((from until to).sumOf { power[it] } / max(1, to - from))
        }
        val reference = perSecond.sorted().let { it[(it.size * 0.95).toInt().coerceAtMost(it.size - 1)] }.takeIf { it > 0.0 } ?: 1.0
        val energyCurve = perSecond.mapIndexed { s, rms -> BeatPoint(s + 0.5, (rms / reference).coerceIn(0.0, 1.0)) }
        val energy = energyCurve.map { it.weight }.average()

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
        val sections = ArrayList<CuePoint>()
        val labels = ArrayList<String>()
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
            sections.add(CuePoint(start, end, label))
            labels.add(label)
        }
        val cues = sections.filter { it.label == "intro" || it.label == "outro" }

        return TrackFeatureData(
            bpm = (bpm * 100.0).roundToInt() / 100.0,
            beatInterval = interval,
            confidence = confidence,
            firstBeat = firstBeat,
            downbeats = downbeats,
            phrases = phrases,
            key = "",
            keyStrength = 0.0,
            loudness = loudness,
            energy = energy,
            introEnd = introEnd,
            playableDuration = playable,
            outroStart = outroStart,
            mixInPoint = firstBeat,
            mixOutPoint = outroStart,
            energyCurve = energyCurve,
            cuePoints = cues,
            sections = sections,
            sectionLabels = labels,
            vocalLevels = emptyList(),
            // Pulse clarity: how strongly the onsets repeat at the beat.
            danceability = confidence,
        )
    }
}
