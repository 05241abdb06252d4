/*
 * Reads and writes the extras Bundle on the framework PlaybackState and its Builder.
 */
package app.core;

import android.media.session.PlaybackState;
import android.os.Bundle;

public abstract class PlaybackStateExtras {
    public static Bundle a(PlaybackState state) {
        return state.getExtras();
    }

    public static void b(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
