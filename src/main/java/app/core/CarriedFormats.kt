package app.core

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Tracks

/** Describes an audio Format as the controllers are told it ("aether.carried"). */
object CarriedFormats {
    /** One format as ComposeHelpers.extractAudioFormat describes a selected audio track. */
    @JvmStatic
    fun from(format: Format): CarriedFormat =
        ComposeHelpers.extractAudioFormat(Tracks(listOf(Tracks.Group(C.TRACK_TYPE_AUDIO, arrayOf(format), booleanArrayOf(true)))))!!
}
