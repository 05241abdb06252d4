/*
 * Seeks a MediaController to a stored position, then writes that position into the controller's
 * positionFlow so readers see it without waiting for the player.
 */
package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;

/** Kind 4 seeks the player to positionMs and publishes that position at once. */
public final class SeekAction implements ComposeFunction<MediaController, Unit> {
    public final PlayerController controller;
    public final long positionMs;
    public final byte kind;

    public SeekAction(PlayerController controller, long positionMs, byte kind) {
        this.controller = controller;
        this.positionMs = positionMs;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MediaController player) {
        // Any kind other than 4 throws IllegalStateException.
        if (kind != 4) {
            throw new IllegalStateException("SeekAction kind " + kind);
        }
        player.seekTo(positionMs);
        // The player receives positionMs unchanged, but the published value is clamped at zero, so
        // -500 publishes 0.
        controller.positionFlow.updateValue(null, Long.valueOf(Math.max(0L, positionMs)));
        return Unit.INSTANCE;
    }
}
