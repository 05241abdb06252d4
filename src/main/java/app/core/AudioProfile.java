/*
 * Describes an audio format code with the channel layouts it supports, held either as a set of
 * channel masks or as a bare maximum channel count. The static block fixes DEFAULT_PROFILE once
 * from the SDK level, and equality and hashing cover all three fields.
 */
package app.core;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT_PROFILE;
    public final FrozenSet channelMasks;
    public final int format;
    public final int maxChannelCount;

    static {
        // From SDK 33 up the default collects masks from BuildConfig.channelMaskFor for 1 through
        // 10 and derives its maximum from them; below that it stores count 10 and no mask set.
        AudioProfile profile;
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableListBuilder builder = new ImmutableListBuilder(4);
            for (int i = 1; i <= 10; i++) {
                builder.add(BuildConfig.channelMaskFor(i));
            }
            profile = new AudioProfile(2, FrozenSet.copyOf(builder.build()));
        } else {
            profile = new AudioProfile(2, 10);
        }
        DEFAULT_PROFILE = profile;
    }

    /**
     * Leaves channelMasks null, which equals and hashCode treat as an ordinary value.
     */
    public AudioProfile(int i, int i2) {
        this.format = i;
        this.maxChannelCount = i2;
        this.channelMasks = null;
    }

    public AudioProfile(int i, Set set) {
        this.format = i;
        this.channelMasks = FrozenSet.copyOf(set);
        Iterator iterator = this.channelMasks.unmodifiableIterator();
        // Largest bit count over all masks, so mask 0b11 gives 2; an empty set leaves 0.
        int iMax = 0;
        while (iterator.hasNext()) {
            iMax = Math.max(iMax, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = iMax;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        // Example: format 2, count 10 and null masks give (2*31+10)*31 = 2232.
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        FrozenSet masks = this.channelMasks;
        return i + (masks == null ? 0 : masks.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + ']';
    }
}
