package app.core

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32

/**
 * A recognition signature: the spectral peaks SpectrogramAnalyzer finds in a 16 kHz mono clip (its
 * [bands], each a list of [Peak] in frame order), laid out as the recognition service reads it: a
 * 48-byte header (magic numbers, the CRC32 of what follows its first 8 bytes, the sample rate's id, the
 * sample count), the body's size, then one block of peaks a band.
 */
class Signature(val sampleCount: Int, val bands: List<List<Peak>>) : AudioSignature {

    /** How many peaks the clip gave; one under 12 holds too little to be matched. */
    fun score(): Int = bands.sumOf { it.size }

    override fun bytes(): ByteArray {
        val body = ByteArrayOutputStream()
        bands.forEachIndexed { band, peaks ->
            if (peaks.isEmpty()) return@forEachIndexed
            val data = encodePeaks(peaks)
            body.writeInt(0x60030040 + band)
            body.writeInt(data.size)
            body.write(data)
            repeat((4 - data.size % 4) % 4) { body.write(0) }
        }
        val content = body.toByteArray()
        val out = ByteArrayOutputStream()
        out.writeInt(0xcafe2580.toInt())
        out.writeInt(0) // CRC32, filled in below
        out.writeInt(content.size + 8)
        out.writeInt(0x94119c00.toInt())
        repeat(3) { out.writeInt(0) }
        out.writeInt(3 shl 27) // sample rate id 3: 16 kHz
        repeat(2) { out.writeInt(0) }
        out.writeInt(sampleCount + (SAMPLE_RATE * 0.24).toInt())
        out.writeInt((15 shl 19) + 0x40000)
        out.writeInt(0x40000000)
        out.writeInt(content.size + 8)
        out.write(content)
        val bytes = out.toByteArray()
        val crc = CRC32().apply { update(bytes, 8, bytes.size - 8) }.value.toInt()
        for (i in 0 until 4) bytes[4 + i] = (crc ushr (8 * i)).toByte()
        return bytes
    }

    companion object {
        const val SAMPLE_RATE = 16_000

        /** The signature of [samples] (16 kHz mono); [preprocess] skips a quiet start and evens the loudness first. */
        @JvmStatic
        fun fromSamples(samples: ShortArray, preprocess: Boolean): Signature {
            val result = SpectrogramAnalyzer.analyze(samples, preprocess)
            @Suppress("UNCHECKED_CAST")
            return Signature(result.sampleCount, result.bands as List<List<Peak>>)
        }

        /** Each peak as its frame step from the last (a 0xff mark and the whole frame when the step is 255 or more), its magnitude and its bin. */
        private fun encodePeaks(peaks: List<Peak>): ByteArray {
            val out = ByteArrayOutputStream()
            var lastFrame = 0
            for (peak in peaks) {
                if (peak.frame - lastFrame >= 255) {
                    out.write(0xff)
                    out.writeInt(peak.frame)
                    lastFrame = peak.frame
                }
                out.write(peak.frame - lastFrame)
                out.writeShort(peak.magnitude)
                out.writeShort(peak.bin)
                lastFrame = peak.frame
            }
            return out.toByteArray()
        }

        private fun ByteArrayOutputStream.writeInt(value: Int) {
            for (i in 0 until 4) write(value ushr (8 * i))
        }

        private fun ByteArrayOutputStream.writeShort(value: Int) {
            write(value)
            write(value ushr 8)
        }
    }
}
