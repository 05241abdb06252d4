// Stand-in for androidx.media3.common.DeviceInfo (Media3): where a player plays (locally or remotely) and its volume range.
package androidx.media3.common;

/**
 * Volumes are set as public Builder fields, not through Media3's setMinVolume and setMaxVolume.
 */
public final class DeviceInfo {
    public static final int PLAYBACK_TYPE_LOCAL = 0;
    public static final int PLAYBACK_TYPE_REMOTE = 1;

    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    private DeviceInfo(Builder builder) {
        this.playbackType = builder.playbackType;
        this.minVolume = builder.minVolume;
        this.maxVolume = builder.maxVolume;
    }

    public static final class Builder {
        public final int playbackType;
        public int minVolume;
        public int maxVolume;

        public Builder(int playbackType) {
            this.playbackType = playbackType;
        }

        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
