/*
 * Opens an AudioRecord from either the microphone or media playback capture, trying fallback
 * sources and formats until one initializes. It then reads quarter-second blocks into one mono
 * buffer, and for each block it computes an RMS level, a smoothed level and eight Goertzel band
 * magnitudes, reporting them through the listener. Each time the sample count passes the next of
 * up to four thresholds, it sends a window to the recognizer and returns at once if a song is
 * found. Otherwise the result is the last pending error, a silence error, or not-found with final
 * insights. The finally block stops and releases the recorder on every exit after opening.
 */
package app.core

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.UUID
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

@RequiresApi(Build.VERSION_CODES.Q)
internal suspend fun LayoutProvider.captureSystemAudio(
    projection: MediaProjection?,
    recognizer: ShazamRecognizer,
    listener: (RecognitionProgress) -> Unit
): SpotifyMarker {
    // A non-null projection selects playback capture; otherwise the microphone is used. Both paths
    // use 16-bit PCM.
    val usesSystem = projection != null
    val recorderOut: OpenedRecorder = if (!usesSystem) {
        // Microphone path
        val minBuf = AudioRecord.getMinBufferSize(16_000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // If getMinBufferSize reports a negative error code, the 64,000-byte floor still applies.
        val bufSize = max(minBuf * 2, 64_000)
        val sources = intArrayOf(
            MediaRecorder.AudioSource.CAMCORDER,
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            MediaRecorder.AudioSource.UNPROCESSED
        )
        var rec: AudioRecord? = null
        // Sources are tried in order, and the first recorder that reaches STATE_INITIALIZED is
        // kept. Constructor exceptions count as failure, and each rejected candidate is released.
        for (src in sources) {
            val candidate = runCatching {
                @Suppress("MissingPermission")
                AudioRecord(src, 16_000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize)
            }.getOrNull()
            if (candidate != null && candidate.state == AudioRecord.STATE_INITIALIZED) {
                rec = candidate
                break
            }
            candidate?.release()
        }
        if (rec == null) {
            return CaptureError("Couldn't initialize the microphone")
        }
        OpenedRecorder(rec, 16_000, 1)
    } else {
        // System audio capture path (Android Q+)
        val config: AudioPlaybackCaptureConfiguration? = runCatching {
            // projection is non-null here because usesSystem is true. A builder failure leaves
            // config null, which leads to the error return below.
            AudioPlaybackCaptureConfiguration.Builder(projection!!)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build()
        }.getOrNull()

        var opened: OpenedRecorder? = null
        if (config != null) {
            // Formats are tried in order, mono before stereo, with each entry destructured as (r,
            // mask).
            val rates = arrayOf(
                FreqGainPoint(16_000, AudioFormat.CHANNEL_IN_MONO),
                FreqGainPoint(48_000, AudioFormat.CHANNEL_IN_MONO),
                FreqGainPoint(44_100, AudioFormat.CHANNEL_IN_MONO),
                FreqGainPoint(48_000, AudioFormat.CHANNEL_IN_STEREO),
                FreqGainPoint(44_100, AudioFormat.CHANNEL_IN_STEREO)
            )
            
            for ((r, mask) in rates) {
                val ch = if (mask == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
                val min = AudioRecord.getMinBufferSize(r, mask, AudioFormat.ENCODING_PCM_16BIT)
                // A non-positive minimum means the format cannot be used, so it is skipped without
                // building a recorder.
                if (min <= 0) continue
                // The buffer holds at least one second of audio: 48,000 Hz stereo gives 48,000 × 2
                // × 2 = 192,000 bytes, unless twice the minimum is larger.
                val sz = max(min * 2, r * ch * 2)
                val candidate = runCatching {
                    AudioRecord.Builder()
                        .setAudioFormat(
                            AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(r)
                                .setChannelMask(mask)
                                .build()
                        )
                        .setBufferSizeInBytes(sz)
                        .setAudioPlaybackCaptureConfig(config)
                        .build()
                }.getOrNull()
                if (candidate != null && candidate.state == AudioRecord.STATE_INITIALIZED) {
                    opened = OpenedRecorder(candidate, r, ch)
                    break
                }
                candidate?.release()
            }
        }
        if (opened == null) {
            return CaptureError("System audio capture unavailable on this app (DRM or OS blocked).")
        }
        opened
    }

    val recorder = recorderOut.recorder
    // cap bounds the mono samples kept in buffer; write counts samples stored so far, and the loop
    // ends when it reaches cap.
    val cap = 192_000
    val buffer = ShortArray(cap)
    var write = 0
    val rmsHistory = ArrayList<Float>(64)
    val lowHistory = ArrayList<Float>(64)
    val midHistory = ArrayList<Float>(64)
    val highHistory = ArrayList<Float>(64)
    var bands: List<Float> = List(8) { 0f }
    var smoothedLevel = 0f
    var peak = 0f

    var attempt = 0
    var activePeak = false
    var pendingError: CaptureError? = null
    // One id is shared by every recognition attempt in this capture.
    val groupId = UUID.randomUUID().toString().uppercase()

    try {
        recorder.startRecording()

        // Each read requests a quarter second of interleaved samples: 48,000 Hz stereo gives
        // 12,000 × 2 = 24,000 shorts.
        val readBuf = ShortArray(recorderOut.sampleRate / 4 * recorderOut.channels)

        while (write < cap) {
            // If the calling coroutine is cancelled, an exception is thrown here, and the finally
            // block still releases the recorder.
            coroutineContext.ensureActive()
            val n = recorder.read(readBuf, 0, readBuf.size)

            // A negative read is an error code. It is kept as the error to report only when
            // nothing was captured yet and no earlier error exists.
            if (n < 0) {
                if (write == 0 && pendingError == null) {
                    pendingError = CaptureError(
                        if (usesSystem) "System audio stream ended." else "Microphone stream interrupted. Please try again."
                    )
                }
                break
            }
            if (n == 0) continue

            val mono = ShazamRecognizer.convertPcm(readBuf, n, recorderOut.sampleRate, recorderOut.channels)
            // Only the part of the mono block that fits before cap is copied.
            val take = min(mono.size, cap - write)
            if (take <= 0) break
            mono.copyInto(buffer, write, 0, take)
            write += take

            var sum = 0.0
            for (i in 0 until take) {
                val f = mono[i].toDouble()
                sum += f * f
            }
            // RMS is normalized to full scale, so a full-scale square wave gives 1.0.
            val rms = sqrt(sum / take).toFloat() / 32768f
            val thisPeak = if (rms > peak) rms else peak
            // Any block above this level counts as sound, which suppresses the silence error at
            // the end.
            if (rms > 0.0004f) activePeak = true

            // Log compression maps an rms of 0 to 0 and an rms of 1 to ln 46 / ln 46 = 1. The
            // result is then smoothed, with a weight of 0.58 on the new value.
            smoothedLevel = 0.42f * smoothedLevel + 0.58f * (ln(1f + 45f * rms) / ln(46.0).toFloat()).coerceIn(0f, 1f)

            rmsHistory.add(rms)

            // Goertzel magnitude for each tracked band frequency
            val live = FloatArray(8)
            // Goertzel runs on at most the first 1,024 samples of the block. Below 64 samples all
            // live values stay 0 and still enter the band histories as zeros.
            val blkLen = min(take, 1024)
            if (blkLen >= 64) {
                for (bi in 0..7) {
                    // The coefficient uses 16,000 Hz as the sample rate of the mono stream.
                    val coeff = 2 * cos(2 * Math.PI * ShazamRecognizer.thresholds[bi] / 16_000.0)
                    var q1 = 0.0
                    var q2 = 0.0
                    for (i in 0 until blkLen) {
                        val s = mono[i] / 32768.0 + coeff * q1 - q2
                        q2 = q1
                        q1 = s
                    }
                    // Goertzel power comes from the last two states; small negative results from
                    // rounding are clamped to 0.
                    var power = q1 * q1 + q2 * q2 - coeff * q1 * q2
                    if (power < 0) power = 0.0
                    live[bi] = (ln(sqrt(power) / blkLen * 140.0 + 1.0) / ln(15.0)).toFloat().coerceIn(0.05f, 1f)
                }
            }

            // Displayed bands blend 40% of the previous value with 60% of the live value.
            bands = bands.mapIndexed { j, p -> (p * 0.4f + live[j] * 0.6f).coerceIn(0.05f, 1f) }
            // Bands 0–1, 2–4 and 5–7 are averaged into the low, mid and high histories, whose
            // overall means feed buildInsights.
            lowHistory.add((live[0] + live[1]) * 0.5f)
            midHistory.add((live[2] + live[3] + live[4]) / 3f)
            highHistory.add((live[5] + live[6] + live[7]) / 3f)

            val insights = ShazamRecognizer.Companion.buildInsights(
                rmsHistory,
                lowHistory.average().toFloat(),
                midHistory.average().toFloat(),
                highHistory.average().toFloat(),
                thisPeak
            )

            // The phase text depends on which bitRates thresholds write has passed.
            val phase = when {
                write < ShazamRecognizer.bitRates[0] -> if (usesSystem) "Listening to system sound…" else "AI capturing sonic signature…"
                write < ShazamRecognizer.bitRates[1] -> "Matching spectral landmarks…"
                write < ShazamRecognizer.bitRates[2] -> "Deep harmonic neural pass…"
                else -> "Isolating clean trailing window…"
            }

            // Seconds are write / 16,000 by integer division, and a BPM estimate is sent only
            // after 32,000 samples.
            listener(
                RecognitionProgress(
                    write / 16_000,
                    smoothedLevel,
                    bands,
                    phase,
                    if (write >= 32_000) insights.estimatedBpm else null,
                    insights.vibeHint
                )
            )

            // peak keeps the largest RMS seen so far.
            peak = thisPeak

            // Attempt k fires once write reaches bitRates[k], with at most four attempts. Because
            // attempt increments right after firing, each threshold fires once.
            if (attempt < 4 && write >= ShazamRecognizer.bitRates[attempt]) {
                val cur = write
                // The first two attempts send every sample so far. Later ones send only the last
                // 128,000 samples when more than that exist.
                val window = if (attempt >= 2 && cur > 128_000) buffer.copyOfRange(cur - 128_000, cur) else buffer.copyOf(cur)
                // A found song returns immediately. An error is kept for reporting, while
                // not-found clears any kept error.
                val s = coroutineScope { LocaleAwareLookup(window, insights, recognizer, groupId, attempt, peak).invoke(this) }
                attempt++
                when (s) {
                    is SongFound -> return s
                    is CaptureError -> pendingError = s
                    is InsightsNotFound -> pendingError = null
                }
            }
        }
    } finally {
        // Any exception from stop is swallowed so that release still runs.
        try {
            recorder.stop()
        } catch (_: Throwable) {
        }
        recorder.release()
    }

    // The silence error applies only when no block passed the level threshold and no other error
    // is pending.
    if (!activePeak && pendingError == null) {
        return CaptureError(
            if (usesSystem) "No internal media sound detected — unmute media or keep playing the video."
            else "Microphone picked up silence. Tap System Sound below to capture app audio directly."
        )
    }

    // Final insights use the running peak. With no blocks read, null insights are returned.
    val pInsights = if (rmsHistory.isNotEmpty()) {
        ShazamRecognizer.Companion.buildInsights(
            rmsHistory,
            lowHistory.average().toFloat(),
            midHistory.average().toFloat(),
            highHistory.average().toFloat(),
            peak
        )
    } else null
    // A pending error takes precedence over not-found.
    return pendingError ?: InsightsNotFound(pInsights)
}
