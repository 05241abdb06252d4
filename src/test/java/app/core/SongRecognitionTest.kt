package app.core

import app.aether.start.StartSession
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Song recognition (job 30): while a catalogue song plays near the phone, a microphone capture is
 * fingerprinted and looked up at the recognition service (the content server's stand-in), which names
 * the song; a silent microphone gets the capture's own message.
 */
@RunWith(RobolectricTestRunner::class)
class SongRecognitionTest {
    private val scope = object : LayoutProvider {
        override fun getTarget(): LayoutTarget? = null
        override val coroutineContext = EmptyCoroutineContext
    }

    /** The microphone hears sound (16 kHz) over and over. */
    private fun hear(sound: ShortArray) {
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size) data[offset + i] = sound[(at + i) % sound.size]
                at += size
                return size
            }
        })
    }

    private fun capture(http: OkHttpClient): SpotifyMarker =
        runBlocking { scope.captureSystemAudio(null, ShazamRecognizer(http)) {} }

    @Test
    fun aSongPlayingNearbyIsNamed() {
        StartSession.startContentServer()
        val http = OkHttpClient.Builder().addInterceptor(ContentHosts.fromSettings()!!).build()
        // The song as the content server streams it (8 kHz WAV), heard at the microphone's 16 kHz.
        val wav = http.newCall(Request.Builder().url("https://music.youtube.com/stream/sa0000004.wav").build())
            .execute().use { it.body!!.bytes() }
        val song = ShortArray((wav.size - 44) / 2) { ((wav[44 + 2 * it + 1].toInt() shl 8) or (wav[44 + 2 * it].toInt() and 0xff)).toShort() }
        hear(ShortArray(song.size * 2) { song[it / 2] })
        val found = (capture(http) as SongFound).song
        assertEquals("Copper Sky / Mira Vale / Afterglow", "${found.title} / ${found.artist} / ${found.album}")

        hear(ShortArray(16_000))
        assertEquals(CaptureError("Microphone picked up silence. Tap System Sound below to capture app audio directly."), capture(http))
    }
}
