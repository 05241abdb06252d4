/*
 * Wraps platform transport controls and forwards custom actions to them. Follow and unfollow
 * actions are first checked for their required media attribute extra.
 */
package app.core;

import android.media.session.MediaController;
import android.os.Bundle;

public final class CustomActionSender extends TransportControlsBase {
    public final MediaController.TransportControls transportControls;

    public CustomActionSender(MediaController.TransportControls transportControls) {
        super(0);
        this.transportControls = transportControls;
    }

    public final void sendCustomAction(String action, Bundle extras) {
        // Sends when the action is null, is neither FOLLOW nor UNFOLLOW, or carries the attribute
        // key. A FOLLOW with null extras goes to illegalArgument instead.
        if (action == null || !action.equals("android.support.v4.media.session.action.FOLLOW")
                && !action.equals("android.support.v4.media.session.action.UNFOLLOW")
                || extras != null && extras.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE")) {
            this.transportControls.sendCustomAction(action, extras);
            return;
        }
        Failures.illegalArgument(TextJoin.join("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ",
                action, "."));
    }
}
