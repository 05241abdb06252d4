package app.core;

import android.os.Bundle;

import androidx.media3.session.MediaController;

/**
 * The media controller's listener for its session: new session extras (output device, bit-perfect
 * flag, carried format) are kept on the PlayerController and published; a lost session unsets the
 * controller, so the next command connects again.
 */
public final class ItemLookup implements MediaController.Listener {
    public final PlayerController controller;
    /** As the service's listener on a session (MediaSessionTask): the service whose notification follows that session. */
    public final SessionService service;

    public ItemLookup(PlayerController controller) {
        this.controller = controller;
        this.service = null;
    }

    public ItemLookup(SessionService service) {
        this.controller = null;
        this.service = service;
    }

    @Override
    public void onExtrasChanged(MediaController mediaController, Bundle extras) {
        if (controller == null) {
            return;
        }
        controller.extras = extras;
        controller.publishState();
    }

    @Override
    public void onDisconnected(MediaController mediaController) {
        if (controller != null && controller.player == mediaController) {
            controller.player = null;
        }
    }
}
