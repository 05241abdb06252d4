/*
 * Builds automix analyses for tracks. A track is resolved through the MediaCache and decoded whole
 * in mono for TrackFeatures. Stereo windows near its head and tail are then decoded again to run
 * the ONNX beat model and the vocal tracker. The per-window beat grids, vocal levels and loudness
 * curves are merged into one TrackAnalysis. State is kept in concurrent maps and sets (results,
 * queued, done, failedKeys) and worked on by one daemon executor. Cancellation comes from the
 * constructor's cancelCheck, which is true while analysis may run. The beat model session is
 * cached on the BeatTracker and rebuilt under its lock whenever the thread count changes.
 */
package app.core

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.media.MediaDataSource
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import app.aether.player.PlaybackService
import app.aether.player.automix.MelSpectrogram
import app.aether.player.automix.TrackFeatures
import app.aether.player.automix.VocalSpectrogram
import app.aether.player.automix.VocalTracker
import java.io.File
import java.nio.FloatBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * cancelCheck must return true while analysis is allowed; isCancelled and isSuspended return its
 * negation, and analyze polls it between every decode and chunk.
 */
class TrackAnalyzer(
    private val playbackService: PlaybackService,
    private val trackLocator: MediaCache,
    playerHolder: () -> Any?,
    private val cancelCheck: () -> Boolean,
) {
    /**
     * Both trackers read this through a lambda, so changing it makes the next chunk rebuild the
     * beat session, because sessionThreads no longer matches.
     */
    @Volatile var threadCount = 0
    @Volatile var activeSince = 0L
    @JvmField var lastRunAt = 0L

    /**
     * The model path is resolved lazily, so the asset is copied into filesDir only when the beat
     * model is first needed.
     */
    @JvmField val beatTracker = BeatTracker({ SubWeights("beat_model.onnx") }, { threadCount })
    @JvmField val vocalTracker = VocalTracker({ vocalModelPath }, { threadCount })

    init {
        // AutomixLog.sink is a single shared slot, so each analyzer built overwrites the logger of
        // any earlier one.
        AutomixLog.sink = { message, error -> Log.d("AetherTrackAnalyzer", message, error) }
    }

    /**
     * Lazy, so the vocal asset copy in SubWeights runs at most once per analyzer, on the first
     * vocal tracking call.
     */
    private val vocalModelPath by lazy { SubWeights("vocal_model.onnx") }

    @JvmField val results = ConcurrentHashMap<String, TrackAnalysis>()
    @JvmField val queued: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
    private val pendingAnalyses = ConcurrentHashMap<String, TrackAnalysis>()
    private val inProgressIds = ConcurrentHashMap.newKeySet<String>()
    /**
     * Posts are coalesced into one pass over listeners; loadStored posts after each stored
     * analysis it accepts.
     */
    private val refreshDebouncer = Debouncer { listeners.forEach { it() } }
    private val openedKeys = ConcurrentHashMap.newKeySet<String>()
    /**
     * A single daemon thread runs analyses one after another and does not keep the process alive.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "TrackAnalyzer").apply { isDaemon = true } }
    private val listeners = ArrayList<() -> Unit>()

    /**
     * Each call of the resolved opener yields a fresh MediaDataSource that is closed by use, so
     * the track is reopened for the probe, the mono decode and every chunk. Result is null without
     * refusal when the id is unknown or work is cancelled. A placeholder is returned when the
     * duration or the features cannot be had. The refused flag is set when the mono decode falls
     * short of the container length.
     */
    fun analyze(id: String, knownDuration: Double): AnalysisOutcome {
        val located = trackLocator.resolve(id) ?: return AnalysisOutcome(result = null, refused = false)
        val open = located.third
        val key = located.second
        openedKeys.add(key)

        var duration = knownDuration
        // A non-finite or non-positive duration is probed from the file; if it cannot be opened
        // the duration becomes 0 and a placeholder follows.
        if (!duration.isFinite() || duration <= 0.0) {
            duration = open()?.use { AudioDecoder.probeDuration(it) } ?: 0.0
        }
        if (duration <= 0.0) {
            return AnalysisOutcome(result = placeholder(id, 0.0), refused = false)
        }

        val trackFeatures = TrackFeatures
        val targetRate = trackFeatures.sampleRate
        // The decoder streams chunks that are concatenated afterwards; the first element of its
        // result becomes the buffer's sample rate, and a null result leaves decoded null.
        val decoded = open()?.use { source ->
            val chunks = ArrayList<FloatArray>()
            AudioDecoder.decodeMono(source, 0.0, duration, { isCancelled() }) { chunks.add(it) }
                ?.let { Pair(PcmBuffer(AudioDecoder.concat(chunks), it.first), it.second) }
        }
        val featureOutcome = run {
            if (decoded == null) return@run AnalysisOutcome(features = null, refused = false)
            val pcm = decoded.first
            val rate = pcm.sampleRate
            var samples = pcm.samples
            val decodedSeconds = if (rate > 0.0) samples.size / rate else 0.0
            // For example, a 200 s container that decodes to 180 s is refused, since 180 < 190.
            if (decodedSeconds < 0.95 * duration) {
                val decodedText = "%.1f".format(Locale.ROOT, decodedSeconds)
                val containerText = "%.1f".format(Locale.ROOT, duration)
                Log.w(
                    "AetherTrackAnalyzer",
                    "Analysis of $id refused: $key decoded ${decodedText}s of a ${containerText}s container: cached with holes, or a truncated file?"
                )
                return@run AnalysisOutcome(features = null, refused = true)
            }
            // Resampling happens only when the rate differs from the feature rate by more than 1
            // Hz; a failed resample leads to a placeholder, not a refusal.
            if (abs(rate - targetRate) > 1.0) {
                samples = trackFeatures.resample(samples, rate, targetRate)
                    ?: return@run AnalysisOutcome(features = null, refused = false)
            }
            AnalysisOutcome(features = trackFeatures.analyze(samples, duration), refused = false)
        }

        // Cancellation is checked before the refusal, so a cancelled run is never reported as
        // refused.
        if (isCancelled()) return AnalysisOutcome(result = null, refused = false)
        if (featureOutcome.refused) return AnalysisOutcome(result = null, refused = true)
        val features = featureOutcome.features
            ?: return AnalysisOutcome(result = placeholder(id, duration), refused = false)

        // Audio span covered by the vocal model's 958-frame input window.
        val window = if (MelSpectrogram.available) {
            VocalSpectrogram.getHopSize() * 958 / VocalSpectrogram.getSampleRate()
        } else {
            29.76
        }
        // The head spans two model windows less 1 s of overlap and the tail three windows less 2
        // s. With the 29.76 s window, headEnd is 58.52 and tailStart is duration − 87.28, so
        // tracks up to 145.8 s are covered as one span.
        val headEnd = min(duration, 2.0 * window - 1.0)
        val tailStart = max(0.0, duration - (3.0 * window - 2.0))
        val chunks = ArrayList<KeysetBounds>()
        val spans = if (tailStart <= headEnd) {
            listOf(Pair(0.0, duration))
        } else {
            listOf(Pair(0.0, headEnd), Pair(tailStart, duration))
        }

        val windows = ArrayList<Pair<Double, Double>>()
        for ((from, to) in spans) {
            val length = to - from
            // Spans under 1 s are skipped.
            if (length < 1.0) continue
            if (length <= window) {
                windows.add(Pair(from, to))
            } else {
                // Overlapping windows of the model's length spread evenly over the span.
                val count = ceil((length - 1.0) / (window - 1.0) - 1e-06).toInt()
                val stride = (length - window) / (count - 1)
                for (k in 0 until count) {
                    val windowStart = k * stride + from
                    windows.add(Pair(windowStart, min(to, windowStart + window)))
                }
            }
        }
        for ((from, to) in windows) {
            if (isCancelled()) return AnalysisOutcome(result = null, refused = false)
            // Chunks that decode under 1 s or fail to open are dropped.
            analyzeChunk(open, from, to, features)?.let { chunks.add(it) }
        }
        if (isCancelled()) return AnalysisOutcome(result = null, refused = false)

        // Only chunks with a beat grid take part, ordered by start time.
        val gridded = chunks.filter { it.beatGrid != null }.sortedBy { it.start }
        val merged = if (gridded.isEmpty()) {
            BeatSet(emptyList(), emptyList(), 0.0)
        } else {
            val beats = ArrayList<Double>()
            val downbeats = ArrayList<Double>()
            var counted = 0
            var weighted = 0.0
            var index = 0
            for (chunk in gridded) {
                val nextIndex = index + 1
                val grid = chunk.beatGrid!!
                val chunkDuration = chunk.duration
                val chunkStart = chunk.start
                val previous = gridded.getOrNull(index - 1)
                val following = gridded.getOrNull(nextIndex)
                // Each chunk owns the beats up to the midpoints of its overlaps with its neighbours.
                val lower = previous
                    ?.let { (it.start + it.duration + chunkStart) / 2.0 }
                    ?.takeIf { it > chunkStart }
                    ?: Double.NEGATIVE_INFINITY
                // With chunks [0, 29.76] and [28.76, 58.52], both bounds meet at the midpoint
                // 29.26: the first keeps beats below it, the second beats from it on. A neighbour
                // that does not overlap sets no bound.
                val upper = following
                    ?.let {
                        val chunkEnd = chunkStart + chunkDuration
                        ((chunkEnd + it.start) / 2.0).takeIf { middle -> middle < chunkEnd }
                    }
                    ?: Double.POSITIVE_INFINITY
                val keptBeats = grid.beats.filter { it >= lower && it < upper }
                beats += keptBeats
                downbeats += grid.downbeats.filter { it >= lower && it < upper }
                counted += keptBeats.size
                // Overall confidence is each chunk's confidence weighted by how many beats it
                // contributed.
                weighted += grid.beatConfidence * keptBeats.size
                index = nextIndex
            }
            BeatSet(beats.sorted(), downbeats.sorted(), if (counted > 0) weighted / counted else 0.0)
        }

        // Head and tail tempo are re-estimated from the beats inside each range, with inclusive
        // ends; a range whose estimate is not positive gets no side. When the track is one span,
        // the two ranges overlap.
        val head = cutBeatGrid(merged, 0.0, headEnd)
        val tail = cutBeatGrid(merged, tailStart, duration)
        // The beat interval follows from tempo; for example 120 bpm gives 0.5 s.
        val headGrid = head?.let { BeatGrid(it.beats, it.downbeats, it.tempo, 60.0 / it.tempo, it.beats.first(), it.confidence) }
        val tailGrid = tail?.let { BeatGrid(it.beats, it.downbeats, it.tempo, 60.0 / it.tempo, it.beats.first(), it.confidence) }
        // The tail grid takes priority for bpm, interval and confidence, while firstBeat comes
        // from the head; each falls back to the feature values when no grid exists.
        val grid = tailGrid ?: headGrid

        var sectionVocals: List<Double>? = null
        // A non-positive playable duration from the features falls back to the container duration.
        val playableDuration = features.playableDuration.takeIf { it > 0.0 } ?: duration
        val bpm = if (grid != null) grid.bpm else features.bpm
        val beatInterval = if (grid != null) grid.beatInterval else features.beatInterval
        val confidence = if (grid != null) grid.beatConfidence else features.confidence
        val combinedDownbeats = (headGrid?.downbeats ?: emptyList()) + (tailGrid?.downbeats ?: emptyList())
        // Model downbeats from head and tail replace the feature downbeats whenever there is at
        // least one.
        val mergedDownbeats = (if (combinedDownbeats.isEmpty()) features.downbeats else combinedDownbeats).sorted()
        val firstBeat = if (headGrid != null) headGrid.firstBeat else features.firstBeat

        val sections = features.sections
        val sectionCount = sections.size
        val perChunk = chunks.mapNotNull { it.sectionVocals }
        // Chunks are applied in window order, so a later chunk's reading of a section overwrites
        // an earlier one, and only values other than 0.2 are taken.
        if (sectionCount > 0 && perChunk.isNotEmpty()) {
            val values = DoubleArray(sectionCount) { 0.2 }
            for (chunkValues in perChunk) {
                for (i in 0 until sectionCount) {
                    if (i < chunkValues.size) {
                        val value = chunkValues[i]
                        // 0.2 marks a section the chunk did not cover.
                        if (value != 0.2) values[i] = value
                    }
                }
            }
            sectionVocals = values.toList()
        }
        if (sectionVocals == null) {
            // Without chunk readings, feature vocal levels are remapped piecewise: 0..0.6 maps to
            // 0..0.25 and 0.6..1 maps to 0.25..1. For example, 0.3 becomes 0.125 and 0.8 becomes
            // 0.625. Non-finite levels pass through unchanged.
            sectionVocals = features.vocalLevels.map { level ->
                var value = level.toDouble()
                if (value.isFinite()) {
                    val clamped = value.coerceIn(0.0, 1.0)
                    value = if (clamped < 0.6) {
                        clamped / 0.6 * 0.25
                    } else {
                        (clamped - 0.6) / 0.4 * 0.75 + 0.25
                    }
                }
                value
            }
        }

        // One curve per chunk that produced it, in window order, each carrying its own start
        // offset.
        val vocalCurves = chunks.mapNotNull { it.vocalCurve }
        val loudnessCurves = chunks.mapNotNull { it.loudnessCurve }
        // Arguments are positional, so their order must match the TrackAnalysis constructor.
        val analysis = TrackAnalysis(
            "ready",
            id,
            duration,
            bpm,
            beatInterval,
            confidence,
            mergedDownbeats,
            features.phrases,
            firstBeat,
            features.key,
            features.keyStrength,
            features.loudness,
            features.energy,
            features.introEnd,
            playableDuration,
            features.outroStart,
            features.mixInPoint,
            features.mixOutPoint,
            features.energyCurve,
            features.cuePoints,
            features.sections,
            features.sectionLabels,
            sectionVocals,
            features.danceability,
            head,
            tail,
            vocalCurves,
            loudnessCurves,
        )
        return AnalysisOutcome(result = analysis, refused = false)
    }

    fun isCancelled(): Boolean = !cancelCheck()

    /**
     * Decodes [start, end] in stereo; the decoder's second value is the chunk's actual start in
     * seconds, which is added to every time produced here. Returns null when under one second of
     * audio is decoded.
     */
    private fun analyzeChunk(
        open: () -> MediaDataSource?,
        start: Double,
        end: Double,
        features: TrackFeatureData?,
    ): KeysetBounds? {
        val decoded = open()?.use { AudioDecoder.decodeStereo(it, start, end) { isCancelled() } } ?: return null
        val pcm = decoded.first
        val offset = decoded.second
        if (pcm.left.size < pcm.sampleRate) return null

        val chunkDuration = pcm.left.size / pcm.sampleRate
        // The stereo signal is averaged to mono for the mel spectrogram, then resampled when the
        // rate differs from the mel rate by more than 1 Hz.
        val samples = FloatArray(pcm.left.size) { (pcm.left[it] + pcm.right[it]) * 0.5f }
        val mono = if (abs(pcm.sampleRate - MelSpectrogram.sampleRate) > 1.0) {
            MelSpectrogram.resample(samples, pcm.sampleRate, MelSpectrogram.sampleRate)
        } else {
            samples
        }

        val vocalActivity: FloatArray? = if (features != null) {
            if (!MelSpectrogram.available) {
                null
            } else {
                // The input is cut to the vocal model's window length, counted in samples at this
                // chunk's rate.
                val length = min(
                    (VocalSpectrogram.getHopSize() * 958 / VocalSpectrogram.getSampleRate() * pcm.sampleRate).toInt(),
                    pcm.left.size
                )
                if (length > 0) {
                    val left = if (length < pcm.left.size) pcm.left.copyOf(length) else pcm.left
                    val right = if (length < pcm.right.size) pcm.right.copyOf(length) else pcm.right
                    vocalTracker.track(left, right, pcm.sampleRate)
                } else {
                    null
                }
            }
        } else {
            null
        }

        val beatGrid: BeatGrid? = if (mono == null) null else run beat@{
            val tracker = beatTracker
            val melStart = System.currentTimeMillis()
            val mel = MelSpectrogram.compute(mono) ?: return@beat null
            val melMs = System.currentTimeMillis() - melStart
            val threads = tracker.threadCount()
            // The fast path reads the cached session without locking. Under the lock the check is
            // repeated, so only one caller replaces a session built for another thread count. If
            // the build fails it is logged, the session stays null and this chunk gets no grid.
            val session: OrtSession = tracker.session?.takeIf { tracker.sessionThreads == threads }
                ?: synchronized(tracker.lock) {
                    tracker.session?.takeIf { tracker.sessionThreads == threads } ?: run {
                        try {
                            tracker.session?.close()
                        } catch (e: Throwable) {
                            // A stale session that fails to close is dropped anyway.
                        }
                        tracker.session = null
                        runCatching {
                            val file = File(tracker.modelPath())
                            val options = OrtSession.SessionOptions()
                            options.setIntraOpNumThreads(threads)
                            options.setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT)
                            options.setCPUArenaAllocator(false)
                            options.setMemoryPatternOptimization(false)
                            OrtEnvironment.getEnvironment().createSession(file.absolutePath, options).also {
                                tracker.session = it
                                tracker.sessionThreads = threads
                            }
                        }.also { outcome ->
                            outcome.exceptionOrNull()?.let {
                                AutomixLog.sink?.invoke("Beat model unavailable; falling back to no grid", it)
                            }
                        }.getOrNull()
                    }
                }
                ?: return@beat null

            val frames = mel.frameCount
            val beatActivation = FloatArray(frames)
            val downbeatActivation = FloatArray(frames)
            val inferStart = System.currentTimeMillis()
            val inferred = runCatching {
                val environment = OrtEnvironment.getEnvironment()
                val bins = mel.binCount
                val total = mel.frameCount
                val inputName = session.inputNames.first()
                var position = 0
                // Windows of 1500 frames overlap by 12; 6 frames are trimmed at each inner edge.
                while (position < total) {
                    val length = min(1500, total - position)
                    if (length <= 12 && position > 0) break
                    val values = mel.values
                    val windowEnd = position + length
                    val input = values.copyOfRange(position * bins, windowEnd * bins)
                    OnnxTensor.createTensor(
                        environment,
                        FloatBuffer.wrap(input),
                        longArrayOf(1L, length.toLong(), bins.toLong())
                    ).use { tensor ->
                        session.run(mapOf(inputName to tensor)).use { result ->
                            @Suppress("UNCHECKED_CAST")
                            val beats = (result.get(0).value as Array<FloatArray>)[0]
                            @Suppress("UNCHECKED_CAST")
                            val downbeats = (result.get(1).value as Array<FloatArray>)[0]
                            val stop = if (windowEnd >= total) length else length - 6
                            var k = if (position == 0) 0 else 6
                            while (k < stop) {
                                val frame = position + k
                                if (frame >= frames) break
                                beatActivation[frame] = beats[k]
                                downbeatActivation[frame] = downbeats[k]
                                k++
                            }
                        }
                    }
                    if (windowEnd >= total) break
                    position += 1488
                }
                true
            }.also { outcome ->
                outcome.exceptionOrNull()?.let { AutomixLog.sink?.invoke("Beat inference failed", it) }
            }.getOrDefault(false)
            if (!inferred) return@beat null

            AutomixLog.sink?.invoke(
                "mel ${melMs}ms (${mel.frameCount} frames) infer ${System.currentTimeMillis() - inferStart}ms",
                null
            )
            val frameRate = MelSpectrogram.frameRate
            val beatFrames = BeatTracker.peaks(beatActivation)
            // Peak frames become absolute track seconds by dividing by the frame rate and adding
            // the chunk offset.
            val beats = beatFrames.map { it / frameRate + offset }
            // Fewer than 8 detected beats, or a non-positive tempo estimate, yields no grid.
            if (beats.size < 8) return@beat null
            val bpm = BeatTracker.estimateBpm(beats)
            if (bpm <= 0.0) return@beat null

            val downbeatTimes = BeatTracker.peaks(downbeatActivation).map { it / frameRate + offset }
            // Each downbeat is snapped to its nearest beat; distinct removes repeats when two of
            // them snap to the same beat.
            val snapped = downbeatTimes.map { time ->
                beats.minByOrNull { abs(it - time) } ?: beats.first()
            }
            val downbeats = snapped.distinct().sorted()
            val beatInterval = 60.0 / bpm
            val firstBeat = beats.first()
            // Each beat's strength is the activation at its rounded peak frame, with 0 for frames
            // out of range.
            val strengths = beatFrames.map {
                val frame = it.roundToInt()
                (if (frame >= 0 && frame < frames) beatActivation[frame] else 0.0f).toDouble()
            }
            val confidence = if (beats.size >= 8) {
                val intervals = beats.zipWithNext { previous, next -> next - previous }
                val typical = BeatTracker.median(intervals)
                if (typical <= 0.0) {
                    0.0
                } else {
                    // An interval counts as steady within 10% of the median interval.
                    val steady = intervals.count { abs(it - typical) <= 0.1 * typical }
                    val regularity = steady.toDouble() / intervals.size
                    // The result is a logistic of the median strength minus 0.5, scaled by 0.25,
                    // plus 0.4 × regularity + 0.35, clamped to [0, 0.95]. For example, median
                    // strength 0.5 with all intervals steady gives 0.125 + 0.75 = 0.875.
                    max(
                        0.0,
                        min(
                            0.95,
                            1.0 / (exp(-(BeatTracker.median(strengths) - 0.5)) + 1.0) * 0.25 + (regularity * 0.4 + 0.35)
                        )
                    )
                }
            } else {
                0.0
            }
            BeatGrid(beats, downbeats, bpm, beatInterval, firstBeat, confidence)
        }

        val sectionVocals: DoubleArray? = if (features != null && vocalActivity != null) {
            val sections = features.sections
            if (sections.isEmpty()) {
                null
            } else {
                val values = DoubleArray(sections.size) { 0.2 }
                for (i in 0 until sections.size) {
                    val relative = sections[i].time - offset
                    // Each section's start is converted to a vocal frame relative to this chunk;
                    // sections falling outside the chunk keep the 0.2 marker.
                    val frame = (VocalSpectrogram.getSampleRate() / VocalSpectrogram.getHopSize() * relative).toInt()
                    if (frame >= 0 && frame < vocalActivity.size) {
                        values[i] = vocalActivity[frame].toDouble()
                    }
                }
                values
            }
        } else {
            null
        }

        val vocalCurve = if (vocalActivity != null) {
            Curve(vocalActivity, offset, VocalSpectrogram.getSampleRate() / VocalSpectrogram.getHopSize())
        } else {
            null
        }

        // Loudness envelope at 10 values per second, sampling every 4th frame.
        val loudnessCurve = if (features != null) {
            val rate = pcm.sampleRate
            val left = pcm.left
            // One value covers a tenth of a second, for example 4410 samples at 44.1 kHz; a
            // trailing partial hop is dropped.
            val hop = (rate / 10.0).toInt()
            val count = if (hop > 0) left.size / hop else 0
            if (count > 0) {
                val envelope = FloatArray(count)
                for (i in 0 until count) {
                    val from = i * hop
                    val to = from + hop
                    var sum = 0.0
                    var taken = 0
                    for (s in from until to step 4) {
                        val sample = (left[s] + pcm.right[s]) * 0.5f
                        sum += (sample * sample).toDouble()
                        taken++
                    }
                    val rms = sqrt(sum / taken)
                    // RMS in dBFS is mapped from −60..0 to 0..1, and an RMS of 0.001 or lower
                    // gives 0. For example, an RMS of 0.1 is −20 dB, which gives 40/60 ≈ 0.667.
                    envelope[i] = (if (rms <= 0.001) 0.0 else ((log10(rms) * 20.0 + 60.0) / 60.0).coerceIn(0.0, 1.0)).toFloat()
                }
                Curve(envelope, offset, 10.0)
            } else {
                null
            }
        } else {
            null
        }

        return KeysetBounds(beatGrid, sectionVocals, chunkDuration, offset, vocalCurve, loudnessCurve)
    }

    /**
     * Copies the bundled asset into filesDir when the file is missing or empty, and returns its
     * absolute path; later calls reuse the copy.
     */
    fun SubWeights(assetName: String): String {
        val file = File(playbackService.filesDir, assetName)
        if (!file.exists() || file.length() == 0L) {
            playbackService.assets.open(assetName).use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
        return file.absolutePath
    }

    companion object {
        /**
         * Keeps beats and downbeats within the inclusive range and reuses the merged set's
         * confidence. Returns null when no positive tempo can be estimated from the kept beats.
         */
        private fun cutBeatGrid(set: BeatSet, from: Double, to: Double): BeatSide? {
            val beats = set.beats.filter { it >= from && it <= to }
            val bpm = BeatTracker.estimateBpm(beats)
            if (bpm <= 0.0) return null
            val downbeats = set.downbeats.filter { it >= from && it <= to }
            return BeatSide(beats, downbeats, bpm, set.confidence)
        }

        private fun placeholder(id: String, duration: Double): TrackAnalysis =
            TrackAnalysis(id, duration)
    }

    /** Analyses asked for and not yet run, in request order (guarded by itself). */
    @JvmField val pending = ArrayList<AnalysisRequest>()
    var nextSequence = 0L
    /** Ids whose stored analysis is being read. */
    val loading: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Ids analysed (or read from the store) in this session. */
    @JvmField val done: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** File keys whose analysis was refused (cached with holes, or truncated). */
    val failedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val files: MediaCache
        get() = trackLocator
    /**
     * Stored analyses are read back through this by loadStored.
     */
    @JvmField val store = AnalysisFileCache(playbackService)
    val decoder = AudioDecoder

    /** The device's thermal status (PowerManager.THERMAL_STATUS_*), followed once [thermalWatch] is read. */
    @JvmField @Volatile var thermalStatus = 0
    /** When the status last reached severe (3) or higher. */
    @Volatile var hotSince = 0L
    @JvmField val thermalWatch: kotlin.Lazy<Unit> = lazy {
        // Without a PowerManager, thermalStatus stays 0. The lazy block ensures the listener is
        // registered only once, on first read.
        val power = playbackService.getSystemService(PowerManager::class.java) ?: return@lazy
        val update = { status: Int ->
            if (status >= 3 && thermalStatus < 3) hotSince = SystemClock.elapsedRealtime()
            thermalStatus = status
        }
        update(power.currentThermalStatus)
        power.addThermalStatusListener { update(it) }
    }

    /** No analysis runs while automix may not work (off, or casting). */
    fun isSuspended(): Boolean = isCancelled()

    /** Reads a stored analysis of [id] into [results]; runs on [executor]. */
    fun loadStored(id: String) {
        // A stored copy never replaces a result already present. The finally block clears the
        // loading mark even when the store throws.
        try {
            val stored = store.load(id)
            if (stored != null && !results.containsKey(id)) {
                results[id] = stored
                done.add(id)
                refreshDebouncer.post()
            }
        } finally {
            loading.remove(id)
        }
    }

    /** Short decodes (refusals) counted per id; the third gives up on the track. */
    @JvmField val shortDecodes = ConcurrentHashMap<String, Int>()

    /**
     * Runs the most urgent pending analysis on [executor] (DeferredTask kind 18): the playing song first, then
     * upcoming ones in request order; the models are released once nothing is queued.
     */
    fun drain() = DeferredTask(this, 18.toByte()).run()
}
