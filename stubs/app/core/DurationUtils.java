package app.core;

// Stand-in for media3's Util.getMediaDurationForPlayoutDuration under the name BandwidthTrackSelection calls: how much
// media a playout duration covers at a playback speed.
public final class DurationUtils {
    private DurationUtils() {
    }

    public static long scaleDuration(float speed, long playoutDurationUs) {
        if (speed == 1.0F) {
            return playoutDurationUs;
        }
        return Math.round((double) playoutDurationUs * speed);
    }
}
