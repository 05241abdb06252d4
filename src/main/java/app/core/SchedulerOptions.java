package app.core;

import androidx.media3.session.MediaController;

/**
 * The listener a widget controller is built with. A widget tap only sends commands, so it reacts
 * to nothing the session reports.
 */
public final class SchedulerOptions implements MediaController.Listener {
    public final byte kind;

    public SchedulerOptions(byte kind) {
        this.kind = kind;
    }
}
