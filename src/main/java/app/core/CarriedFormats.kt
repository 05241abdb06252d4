package app.core

import androidx.media3.common.Format
import java.util.Locale

/** Describes an audio Format as the controllers are told it ("aether.carried"). */
object CarriedFormats {
    /** Bits per sample of the PCM encodings 16-bit (2), 24-bit (0x50000000 / 21), 32-bit (22) and float (4). */
    private fun depthOf(pcmEncoding: Int): Int? = when (pcmEncoding) {
        2 -> 16
        3 -> 8
        21, 0x50000000 -> 24
        22, 4 -> 32
        else -> null
    }

    @JvmStatic
    fun from(format: Format): CarriedFormat {
        val mime = format.sampleMimeType?.lowercase(Locale.ROOT)
        val codec = when {
            mime == null -> format.codecs
            mime.endsWith("/flac") -> "FLAC"
            mime.endsWith("/alac") -> "ALAC"
            mime.endsWith("/raw") -> "PCM"
            mime.endsWith("/opus") -> "Opus"
            mime.endsWith("/vorbis") -> "Vorbis"
            mime.endsWith("/mp4a-latm") -> "AAC"
            mime.endsWith("/mpeg") -> "MP3"
            mime.endsWith("/eac3") -> "E-AC-3"
            mime.endsWith("/ac3") -> "AC-3"
            else -> mime.substringAfter('/').uppercase(Locale.ROOT)
        }
        val lossless = codec == "FLAC" || codec == "ALAC" || codec == "PCM"
        return CarriedFormat(
            codec,
            format.sampleRate.takeIf { it > 0 },
            format.channelCount.takeIf { it > 0 },
            depthOf(format.pcmEncoding),
            format.bitrate.takeIf { it > 0 }?.let { it / 1000 },
            lossless,
        )
    }
}
