/*
 * Turns the first audio track of a MediaDataSource into float left and right samples, each 16-bit
 * value divided by 32768. decodeMono and decodeStereo both go through decode, which feeds
 * extractor samples to a MediaCodec and passes each output buffer, trimmed to the requested
 * window, to a callback. decodeStereo collects those blocks and joins them with concat. The codec
 * and its MIME are the only shared state, and decode and release are synchronized, so one decode
 * runs at a time. probeDuration reads only the duration metadata.
 */
package app.core

import android.media.MediaCodec
import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteOrder

/**
 * Decodes a track's audio (through MediaExtractor and MediaCodec) to float PCM for analysis. One
 * codec is kept between decodes of the same format; [release] frees it.
 */
object AudioDecoder {
    /**
     * Kept after a decode and reused when the next track has the same MIME; it is cleared by
     * release, which also runs when a decode throws.
     */
    private var codec: MediaCodec? = null
    private var codecMime: String? = null

    /** The container's duration in seconds; 0 when unknown or unreadable. */
    fun probeDuration(source: MediaDataSource): Double {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(source)
            val track = audioTrack(extractor) ?: return 0.0
            val format = extractor.getTrackFormat(track)
            // KEY_DURATION is in microseconds, so 183_500_000 gives 183.5.
            if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) / 1_000_000.0 else 0.0
        } catch (e: Exception) {
            0.0
        } finally {
            extractor.release()
        }
    }

    /**
     * Decodes [start]..[end] seconds downmixed to mono, handing each decoded block to [sink].
     * Returns the sample rate and the position (seconds) of the first sample, or null on failure or
     * cancellation.
     */
    fun decodeMono(
        source: MediaDataSource,
        start: Double,
        end: Double,
        cancelled: () -> Boolean,
        sink: (FloatArray) -> Unit,
    ): Pair<Double, Double>? = decode(source, start, end, cancelled) { left, right -> sink(FloatArray(left.size) { (left[it] + right[it]) * 0.5f }) }

    /** Decodes [start]..[end] seconds as stereo (mono doubled); the pair's second is the first sample's position. */
    fun decodeStereo(source: MediaDataSource, start: Double, end: Double, cancelled: () -> Boolean): Pair<StereoPcm, Double>? {
        val lefts = ArrayList<FloatArray>()
        val rights = ArrayList<FloatArray>()
        val outcome = decode(source, start, end, cancelled) { left, right ->
            lefts.add(left)
            rights.add(right)
        } ?: return null
        return Pair(StereoPcm(concat(lefts), concat(rights), outcome.first), outcome.second)
    }

    fun concat(chunks: List<FloatArray>): FloatArray {
        // Chunks of 3 and 5 floats give an array of 8, with the second chunk copied from offset 3;
        // an empty list gives an empty array.
        val out = FloatArray(chunks.sumOf { it.size })
        var at = 0
        for (chunk in chunks) {
            chunk.copyInto(out, at)
            at += chunk.size
        }
        return out
    }

    @Synchronized
    fun release() {
        codec?.release()
        codec = null
        codecMime = null
    }

    private fun audioTrack(extractor: MediaExtractor): Int? =
        (0 until extractor.trackCount).firstOrNull { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true }

    @Synchronized
    private fun decode(
        source: MediaDataSource,
        start: Double,
        end: Double,
        cancelled: () -> Boolean,
        block: (FloatArray, FloatArray) -> Unit,
    ): Pair<Double, Double>? {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(source)
            val track = audioTrack(extractor) ?: return null
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            val mime = format.getString(MediaFormat.KEY_MIME) ?: return null
            // These are vars because the decoder's output format can differ from the container's
            // and replaces them when it changes.
            var rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE).toDouble()
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val decoder = codec?.takeIf { codecMime == mime } ?: run {
                codec?.release()
                MediaCodec.createDecoderByType(mime).also {
                    codec = it
                    codecMime = mime
                }
            }
            // The codec is configured on every decode; the stop at the end of each decode, or on
            // cancellation, is what lets a reused codec be configured again.
            decoder.configure(format, null, null, 0)
            decoder.start()
            // The position is in microseconds, and the seek lands on the sync sample at or before
            // start, so early output is trimmed below.
            extractor.seekTo((start * 1_000_000).toLong(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val endUs = (end * 1_000_000).toLong()
            var firstUs = -1L
            var inputDone = false
            val info = MediaCodec.BufferInfo()
            while (true) {
                if (cancelled()) {
                    decoder.stop()
                    return null
                }
                if (!inputDone) {
                    val index = decoder.dequeueInputBuffer(10_000L)
                    if (index >= 0) {
                        val buffer = decoder.getInputBuffer(index)!!
                        val size = extractor.readSampleData(buffer, 0)
                        // End of stream is queued when the extractor runs dry or its sample lies
                        // past end, so decoding stops soon after the window.
                        if (size < 0 || extractor.sampleTime > endUs) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val out = decoder.dequeueOutputBuffer(info, 10_000L)
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    rate = decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE).toDouble()
                    channels = decoder.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                } else if (out >= 0) {
                    val buffer = decoder.getOutputBuffer(out)!!.order(ByteOrder.nativeOrder())
                    buffer.position(info.offset)
                    buffer.limit(info.offset + info.size)
                    val shorts = buffer.asShortBuffer()
                    // The buffer holds interleaved 16-bit samples; the floor of 1 keeps a zero
                    // channel count from dividing by zero.
                    val frames = shorts.remaining() / channels.coerceAtLeast(1)
                    // Samples before the requested start (the seek lands on a sync frame) are skipped.
                    val skip = if (info.presentationTimeUs < (start * 1_000_000).toLong()) {
                        (((start * 1_000_000).toLong() - info.presentationTimeUs) * rate / 1_000_000.0).toInt().coerceIn(0, frames)
                    } else {
                        0
                    }
                    // Buffers starting after end are dropped, but one starting before it is
                    // delivered whole, so output can run a little past end.
                    if (frames - skip > 0 && info.presentationTimeUs <= endUs) {
                        // Set once, from the first delivered buffer: with start 10.0 s, a buffer
                        // at 9_950_000 µs and 44100 Hz, skip is 2205 frames and firstUs is
                        // 9_950_000 + 50_000 = 10_000_000, reported as 10.0 s.
                        if (firstUs < 0L) firstUs = info.presentationTimeUs + (skip * 1_000_000.0 / rate).toLong()
                        val left = FloatArray(frames - skip)
                        val right = FloatArray(frames - skip)
                        for (f in skip until frames) {
                            val l = shorts.get(f * channels) / 32768f
                            left[f - skip] = l
                            // Only the first two channels are read; mono copies its one sample to
                            // both sides.
                            right[f - skip] = if (channels > 1) shorts.get(f * channels + 1) / 32768f else l
                        }
                        block(left, right)
                    }
                    // Every output buffer goes back to the codec, delivered or not, before the
                    // end-of-stream flag ends the loop.
                    decoder.releaseOutputBuffer(out, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            decoder.stop()
            // Delivering nothing, for instance with a start past the track's end, counts as
            // failure.
            if (firstUs < 0L) return null
            return Pair(rate, firstUs / 1_000_000.0)
        } catch (e: Exception) {
            AutomixLog.sink?.invoke("Decoding failed", e)
            // A codec left in a failed state is not reused.
            release()
            return null
        } finally {
            extractor.release()
        }
    }
}
