/*
 * Estimates the playback position between player updates by adding the time elapsed since the
 * reported position last changed, scaled by playback speed.
 */
package app.core;

import androidx.media3.common.Player;

public final class PlaybackClock {
    public long lastPositionUs;
    public Player player;
    public long lastUpdateNanos;

    public final double estimatePositionUs(Player paintLayer) {
        paintLayer.getClass();
        long nanoTime = System.nanoTime();
        Player playerController = paintLayer;
        long position = playerController.getCurrentPosition();
        Player previousPlayer = this.player;
        if (paintLayer != previousPlayer || position != this.lastPositionUs) {
            long j = 15000000;
            // A new position from the same player is dated 15 ms back, and a player switch is
            // dated now. Elapsed time is capped at 600 ms, so 800 ms after a change at speed 1.0
            // the result is position + 600.
            this.lastUpdateNanos = paintLayer == previousPlayer ? nanoTime - j : nanoTime;
            this.player = paintLayer;
            this.lastPositionUs = position;
        }
        if (!playerController.isPlaying()) {
            return position;
        }
        long elapsed = MathUtils.coerceIn(nanoTime - this.lastUpdateNanos, 0L, 600000000L);
        double d = elapsed / 1.0E6d;
        return d * playerController.getPlaybackParameters().speed + position;
    }
}
