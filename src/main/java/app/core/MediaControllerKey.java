/*
 * Key for a media controller, compared by controller id and also by priority when both sides set
 * one.
 */
package app.core;

import android.text.TextUtils;

import java.util.Objects;

public final class MediaControllerKey {
    public int priority;
    public int controllerId;

    @Override
    public final boolean equals(Object obj) {
        int ownId = this.controllerId;
        int ownPriority = this.priority;
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaControllerKey) {
            MediaControllerKey mediaControllerKey = (MediaControllerKey) obj;
            int otherId = mediaControllerKey.controllerId;
            int otherPriority = mediaControllerKey.priority;
            // The priority only takes part when both sides carry a non-negative value.
            if (ownPriority >= 0 && otherPriority >= 0 ? !TextUtils.equals("android.media.session.MediaController", "android.media.session.MediaController") || ownPriority != otherPriority || ownId != otherId : !TextUtils.equals("android.media.session.MediaController", "android.media.session.MediaController") || ownId != otherId) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the controller id with a constant, so keys that are equal under either rule
        // get the same hash.
        return Objects.hash("android.media.session.MediaController", Integer.valueOf(this.controllerId));
    }
}
