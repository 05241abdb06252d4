package app.core;

public final class PlaybackClock {
    public long lastPositionUs;
    public PaintLayer player;
    public long lastUpdateNanos;

    public final double estimatePositionUs(PaintLayer paintLayer) {
        paintLayer.getClass();
        long nanoTime = System.nanoTime();
        PlayerController playerController = (PlayerController) paintLayer;
        long position = playerController.getCurrentPosition();
        PaintLayer previousPlayer = this.player;
        if (paintLayer != previousPlayer || position != this.lastPositionUs) {
            long j = 15000000;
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
