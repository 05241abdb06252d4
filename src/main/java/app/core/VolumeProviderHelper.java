/*
 * Sets a volume provider's current volume to the given level.
 */
package app.core;

import android.media.VolumeProvider;

public abstract class VolumeProviderHelper {
    public static void setVolume(final VolumeProvider provider, final int currentVolume) {
        provider.setCurrentVolume(currentVolume);
    }
}
