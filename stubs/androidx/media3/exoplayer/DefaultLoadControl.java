// Stand-in for androidx.media3.exoplayer.DefaultLoadControl (Media3): buffer sizes the player is given; the
// stand-in player reads each item through whole, so they are kept only as settings.
package androidx.media3.exoplayer;

public final class DefaultLoadControl implements LoadControl {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int backBufferDurationMs;
    public final boolean retainBackBufferFromKeyframe;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;

    DefaultLoadControl(Builder b) {
        minBufferMs = b.minBufferMs;
        maxBufferMs = b.maxBufferMs;
        bufferForPlaybackMs = b.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = b.bufferForPlaybackAfterRebufferMs;
        backBufferDurationMs = b.backBufferDurationMs;
        retainBackBufferFromKeyframe = b.retainBackBufferFromKeyframe;
        targetBufferBytes = b.targetBufferBytes;
        prioritizeTimeOverSizeThresholds = b.prioritizeTimeOverSizeThresholds;
    }

    public static final class Builder {
        int minBufferMs = 50_000;
        int maxBufferMs = 50_000;
        int bufferForPlaybackMs = 2_500;
        int bufferForPlaybackAfterRebufferMs = 5_000;
        int backBufferDurationMs;
        boolean retainBackBufferFromKeyframe;
        int targetBufferBytes = -1;
        boolean prioritizeTimeOverSizeThresholds;

        /**
         * Any values are taken here; Media3's Builder checks them (none negative, minimum not
         * below the playback thresholds, maximum not below minimum) and throws otherwise.
         */
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setBackBuffer(int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
            this.backBufferDurationMs = backBufferDurationMs;
            this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
            return this;
        }

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            this.targetBufferBytes = targetBufferBytes;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            this.prioritizeTimeOverSizeThresholds = prioritize;
            return this;
        }

        /**
         * A second build() succeeds here, while Media3's Builder throws once build() has been
         * called.
         */
        public DefaultLoadControl build() {
            return new DefaultLoadControl(this);
        }
    }
}
