package app.core

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/**
 * The session's player: the local [player] while nothing is cast, and while [cast] is active the
 * TV for play/pause, position and seeking, with the local queue choosing the item the TV loads.
 * The local player stays paused while casting, so the sound comes from one place only.
 */
class CastAwarePlayer(private val player: Player, private val cast: CastPlayer) : ForwardingPlayer(player) {

    override fun play() {
        if (cast.active) cast.play() else player.play()
    }

    override fun pause() {
        if (cast.active) cast.pause() else player.pause()
    }

    override fun getPlayWhenReady(): Boolean = if (cast.active) cast.playWhenReady else player.playWhenReady

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (!cast.active) {
            player.playWhenReady = playWhenReady
        } else if (playWhenReady) {
            cast.play()
        } else {
            cast.pause()
        }
    }

    override fun isPlaying(): Boolean = if (cast.active) cast.playWhenReady && !cast.loading else player.isPlaying

    override fun getCurrentPosition(): Long = if (cast.active) cast.position else player.currentPosition

    override fun getDuration(): Long = if (cast.active) cast.duration else player.duration

    override fun seekTo(positionMs: Long) {
        if (cast.active) cast.seekTo(positionMs) else player.seekTo(positionMs)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        player.seekTo(mediaItemIndex, positionMs)
        castCurrent(positionMs)
    }

    override fun seekToNext() {
        player.seekToNext()
        castCurrent(0L)
    }

    override fun seekToPrevious() {
        player.seekToPrevious()
        castCurrent(0L)
    }

    override fun seekToNextMediaItem() {
        player.seekToNextMediaItem()
        castCurrent(0L)
    }

    override fun seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem()
        castCurrent(0L)
    }

    /** While casting, the TV loads the local player's (new) current item; the local one stays paused. */
    private fun castCurrent(positionMs: Long) {
        if (!cast.active) return
        val playing = cast.playWhenReady
        player.playWhenReady = false
        cast.startLoad(player.currentMediaItem, positionMs.coerceAtLeast(0L), playing)
    }
}
